/*
 * Binds a vertical feed of material items, each row showing a title, publish time,
 * recommended-text summary and either a photo grid or a link card. clearData loads a fresh list
 * and addAllData appends pages; onBindViewHolder then picks the photo or link layout per item and
 * wires three click targets that route through ARouter to the details, web and share screens.
 * Photo rows get a new nested MaterialFeedImageAdapter on every bind, and setImageAdapter matches
 * that grid's layout and spacing to the photo count.
 */
package com.prilania.fed.liutopia.rb.view.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.base.view.utils.ViewUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.widget.SpaceItemDecoration;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MaterialFeedAdapter extends RecyclerView.Adapter<MaterialFeedAdapter.MyViewHolder> {
    private Context mContext;
    private List<MaterialDetailsRes> mDataList;
    /**
     * Passed unchanged to each nested image adapter created in setImageAdapter.
     */
    private MaterialFeedImageAdapter.OnSelectBigImage mOnSelectBigImage;

    public MaterialFeedAdapter(Context context, MaterialFeedImageAdapter.OnSelectBigImage mOnSelectBigImage) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.mOnSelectBigImage = mOnSelectBigImage;
    }

    /**
     * Replaces the whole list and redraws everything. An empty details list returns early, so the
     * previous items stay on screen.
     */
    public void clearData(List<MaterialDetailsRes> details) {
        if (CheckUtils.isEmpty(details)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(details);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the new range, whose start is computed after the add: 10
     * items plus 5 new gives size 15, so the range starts at 15 - 5 = 10 with count 5.
     */
    public void addAllData(List<MaterialDetailsRes> details) {
        if (CheckUtils.isEmpty(details)) {
            return;
        }
        mDataList.addAll(details);
        notifyItemRangeInserted(mDataList.size() - details.size(), details.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_material_feed, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are recycled, so every branch below sets the visibility of both containers and
        // re-installs every click listener; skipping one would show state left by the previous
        // item.
        final MaterialDetailsRes materialDetailsRes = mDataList.get(position);
        holder.mTitle.setText(materialDetailsRes.getMaterialName());
        setMomentsText(holder, materialDetailsRes.getMomentsTextCount(), materialDetailsRes.getMomentsTextList());
        holder.mTime.setText(materialDetailsRes.getPublicTime());
        //素材类型  10-图片，否则为链接
        if (materialDetailsRes.getMaterialType() == 10) {
            ViewUtil.setViewVisibility(holder.mFeedImageRl, View.VISIBLE);
            ViewUtil.setViewVisibility(holder.mFeedLinkRl, View.GONE);
            setImageAdapter(holder,materialDetailsRes.getMaterialPhotoCount(), materialDetailsRes.getMaterialPhotoUrlList());
        } else {
            ViewUtil.setViewVisibility(holder.mFeedImageRl, View.GONE);
            ViewUtil.setViewVisibility(holder.mFeedLinkRl, View.VISIBLE);
            if (!CheckUtils.isEmpty(materialDetailsRes.getMaterialUrlIcon())) {
                GlideUtils.getInstance().setUrlImage(mContext, materialDetailsRes.getMaterialUrlIcon(), holder.mFeedLinkIv);
            } else {
                // The placeholder is set explicitly so a recycled row does not keep the previous
                // item's icon.
                holder.mFeedLinkIv.setImageResource(com.prilania.fed.base.R.drawable.ic_default_pic_text);
            }
            holder.mFeedLinkTv.setText(materialDetailsRes.getMaterialUrlTitle());
        }
        // Row taps open the details screen keyed by material code; the link card and share icon
        // have their own listeners and handle taps on them instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                ARouter.getInstance().build("/rb/material/details").withString("parameter1", materialDetailsRes.getMaterialCode()).navigation();
            }
        });
        holder.mFeedLinkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                ARouter.getInstance().build("/view/web/activity").withString("parameter1", materialDetailsRes.getMaterialUrl()).navigation();
            }
        });
        holder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // The whole item goes as a Serializable extra, and navigation receives mContext,
                // unlike the other routes, so the withTransition animations can be applied.
                ARouter.getInstance().build("/rb/share/activity").withSerializable("parameter1",materialDetailsRes).withTransition(R.anim.scenic_in, R.anim.scenic_no).navigation(mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up every sub-view of item_material_feed once per inflated row, so binding never
     * repeats findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mFeedNum;
        private TextView mDesc;
        private RecyclerView mFeedImage;
        private LinearLayout mFeedImageMore;
        private TextView mFeedImageNum;
        private TextView mTime;
        private RelativeLayout mFeedImageRl;
        private RelativeLayout mFeedLinkRl;
        private ImageView mFeedLinkIv;
        private TextView mFeedLinkTv;
        private TextView mFeedNo;
        private ImageView mIvShare;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_material_feed_title);
            mFeedNum = itemView.findViewById(R.id.item_material_feed_num);
            mDesc = itemView.findViewById(R.id.item_material_feed_desc);
            mFeedImage = itemView.findViewById(R.id.item_material_feed_image);
            mFeedImageMore = itemView.findViewById(R.id.item_material_feed_image_more);
            mFeedImageNum = itemView.findViewById(R.id.item_material_feed_image_num);
            mTime = itemView.findViewById(R.id.item_material_feed_time);
            mFeedImageRl = itemView.findViewById(R.id.item_material_feed_image_rl);
            mFeedLinkRl = itemView.findViewById(R.id.item_material_feed_link_rl);
            mFeedLinkIv = itemView.findViewById(R.id.item_material_feed_link_iv);
            mFeedLinkTv = itemView.findViewById(R.id.item_material_feed_link_tv);
            mFeedNo = itemView.findViewById(R.id.item_material_feed_no);
            mIvShare = itemView.findViewById(R.id.item_material_feed_share_iv);
        }
    }

    /**
     * More than two photos selects the small-tile layout (type 1), three columns and a visible
     * badge with the total; otherwise it uses type 0 large tiles in two columns. For example 5
     * photos gives three columns, three thumbnails and a badge reading 5; 2 photos gives two large
     * tiles and no badge.
     */
    private void setImageAdapter(MyViewHolder holder ,int pictureCount, List<String> materialPhotoUrlList) {
        ViewUtil.setViewVisibility(holder.mFeedImageMore, pictureCount > 2 ? View.VISIBLE : View.GONE);
        holder.mFeedImageNum.setText(pictureCount + "");
        MaterialFeedImageAdapter adapter = new MaterialFeedImageAdapter(mContext, materialPhotoUrlList, pictureCount > 2 ? 1 : 0, mOnSelectBigImage);
        adapter.setRecyclerView(holder.mFeedImage);
        holder.mFeedImage.setAdapter(adapter);
        holder.mFeedImage.setLayoutManager(new StaggeredGridLayoutManager(pictureCount > 2 ? 3 : 2, StaggeredGridLayoutManager.VERTICAL));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(pictureCount > 2 ? 3 : 2, 1, 0, 1,0);
        // Recycled rows still carry the decoration from an earlier bind; removing all of them
        // first stops spacing from piling up on each rebind.
        while (holder.mFeedImage.getItemDecorationCount() > 0) {
            holder.mFeedImage.removeItemDecorationAt(0);
        }
        holder.mFeedImage.addItemDecoration(spaceItemDecoration);
    }

    /**
     * A zero count or an empty list shows only the mFeedNo view; otherwise the header shows the
     * count, e.g. 4 gives '推荐文案 共4条', and the description shows the first entry only.
     */
    private void setMomentsText(MyViewHolder holder, int count, List<String> momentsTextList) {
        if (count == 0 || CheckUtils.isEmpty(momentsTextList)) {
            holder.mFeedNum.setVisibility(View.GONE);
            holder.mDesc.setVisibility(View.GONE);
            holder.mFeedNo.setVisibility(View.VISIBLE);
        } else {
            holder.mFeedNum.setVisibility(View.VISIBLE);
            holder.mDesc.setVisibility(View.VISIBLE);
            holder.mFeedNo.setVisibility(View.GONE);
            holder.mFeedNum.setText("推荐文案 共" + count + "条");
            holder.mDesc.setText(momentsTextList.get(0));
        }
    }
}
