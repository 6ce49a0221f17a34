/*
 * Shows recommended texts as single-choice radio rows and reports the chosen position to an
 * optional listener. The selection lives in index, which starts at -1 for none. A click on another
 * row moves the selection and refreshes just the old and new rows so their radio icons redraw.
 */
package com.prilania.fed.liutopia.rb.view.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.List;

public class MaterialLibraryDetailsAdapter extends RecyclerView.Adapter<MaterialLibraryDetailsAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDataList;
    private int index = -1;
    private OnRecommendSelect mOnRecommendSelect;
    public MaterialLibraryDetailsAdapter(Context context,List<String> mData){
        this.mContext=context;
        this.mDataList=mData;
    }
    public void setOnRecommendSelect(OnRecommendSelect onRecommendSelect){
        this.mOnRecommendSelect=onRecommendSelect;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_material_library_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Titles are 1-based, so position 0 reads '推荐文案 1'.
        holder.mTitle.setText("推荐文案 "+(position+1));
        holder.mDesc.setText(mDataList.get(position));
        holder.mClick.setImageResource(index==position ? R.drawable.ic_radiobutton_solid_on : R.drawable.ic_radiobutton_solid_off);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Clicking the already selected row does nothing, so a choice can be changed but
                // never cleared.
                if (position!=index){
                    int temp = index;
                    index=position;
                    // Both rows are rebound so the previous one shows the off icon and the new one
                    // the on icon; position is the value captured at bind time.
                    notifyItemChanged(temp);
                    notifyItemChanged(index);
                    // The listener is optional and fires only when the selection actually changes.
                    if (null!=mOnRecommendSelect){
                        mOnRecommendSelect.onSelect(index);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList)?0:mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView mClick;
        private TextView mTitle;
        private TextView mDesc;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTitle=itemView.findViewById(R.id.item_material_library_details_title);
            mDesc=itemView.findViewById(R.id.item_material_library_details_desc);
            mClick=itemView.findViewById(R.id.item_material_library_details_click);
        }
    }

    public interface OnRecommendSelect{
        void onSelect(int position);
    }
}
