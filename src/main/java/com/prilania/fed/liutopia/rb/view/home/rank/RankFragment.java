/*
 * Shows a paged ranking of employee scores with a three-slot podium, the user's own entry, and
 * filters for date and for area, shop or nationwide scope. initData asks the presenter for the
 * filter options. getRankOptionsSuccess picks defaults, selects a scope by employee type and
 * requests page 1, and getRankListSuccess fills the podium and list or appends later pages. The
 * active scope lives only in the selected state of mLlArea, mLlShop and mTvNationWide, which
 * getRankListData reads to choose the department id. mPageNum and mMineRankPosition are shared by
 * load-more, the failure rollback and the jump-to-own-rank reload.
 */
package com.prilania.fed.liutopia.rb.view.home.rank;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;
import com.prilania.fed.liutopia.rb.model.entity.res.RankEmployeeDTO;
import com.prilania.fed.liutopia.rb.view.dialog.SelectRankAreaDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectRankDateDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectRankShopDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankAreaAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankDateAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankShopAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseAppFragment<RankContract.Presenter> implements RankContract.View {

    private FrameLayout mFlDate;
    private FrameLayout mFlShop;
    private FrameLayout mFlArea;
    private FrameLayout mFlNationWide;
    private LinearLayout mLlShop;
    private LinearLayout mLlArea;
    private TextView mTvNationWide;
    private ImageView mIvArrowArea;
    private ImageView mIvArrowShop;
    private ImageView mIvToTop;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTvArea;
    private TextView mTvDate;
    private TextView mTvShop;
    private LinearLayout mLlMineRank;
    private TextView mTvFirstName;
    private TextView mTvSecondName;
    private TextView mTvThirdName;
    private TextView mTvFirstShop;
    private TextView mTvSecondShop;
    private TextView mTvThirdShop;
    private ImageView mIvFirst;
    private ImageView mIvSecond;
    private ImageView mIvThird;
    private TextView mTvFirstScore;
    private TextView mTvSecondScore;
    private TextView mTvThirdScore;
    private TextView mTvMineRank;
    private TextView mTvMineShop;
    private TextView mTvMineName;
    private TextView mTvMineCombatPower;
    private ImageView mIvMineAvatar;
    private RecyclerView mRvRank;
    private NestedScrollView mSvFull;
    private RankListAdapter mAdapter;
    /**
     * Stays null until options arrive or if the options response is null; the area and shop click
     * handlers and the dialogs return early while it is null.
     */
    private CombatPowerRankOptionsRes mOptions;
    /**
     * The chosen area and shop are kept even while another scope is active, so switching back to
     * that scope reuses the earlier choice.
     */
    private CombatPowerRankOptionsRes.DeptListDTO mSelectArea;
    private CombatPowerRankOptionsRes.DeptListDTO mSelectShop;
    /**
     * Sent with every list request, compared with the server's current date on page 1, and passed
     * to the detail screen.
     */
    private String mSelectDate;
    /**
     * Last page requested. onLoadMore increments it before asking, getRankListFail rolls it back,
     * refresh resets it to 1, and a jump reload recomputes it from the rows received.
     */
    private int mPageNum = 1;
    /**
     * Rows per normal page; a jump reload asks for a multiple of this as one enlarged first page.
     */
    private int mPageCount = 50;
    /**
     * 0 means no jump is pending; a positive value holds the 1-based rank to scroll to once the
     * enlarged page 1 arrives.
     */
    private int mMineRankPosition = 0;

    /**
     * Arguments are set to an empty bundle, so getArguments is non-null but carries nothing.
     */
    public static RankFragment newInstance() {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onHiddenChanged runs on show/hide transitions, not on first attach, so addLog is called each
     * time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.addLog();
        }
    }


    @Override
    protected RankContract.Presenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_rank;
    }

    /**
     * All three scope views start unselected, so no list request can go out until defaultSelect or
     * a click selects one.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        mSvFull = view.findViewById(R.id.sv_full);
        mRvRank = view.findViewById(R.id.rv_rank);
        mFlDate = view.findViewById(R.id.fl_date);
        mFlShop = view.findViewById(R.id.fl_shop);
        mFlArea = view.findViewById(R.id.fl_area);
        mFlNationWide = view.findViewById(R.id.fl_nation_wide);
        mLlShop = view.findViewById(R.id.ll_shop);
        mLlArea = view.findViewById(R.id.ll_area);
        mTvNationWide = view.findViewById(R.id.tv_nation_wide);
        mIvArrowArea = view.findViewById(R.id.iv_arrow_area);
        mIvArrowShop = view.findViewById(R.id.iv_arrow_shop);
        mIvToTop = view.findViewById(R.id.iv_to_top);
        mSmartRefreshLayout = view.findViewById(R.id.sf_rank);
        mTvArea = view.findViewById(R.id.tv_area);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvShop = view.findViewById(R.id.tv_shop);
        mLlMineRank = view.findViewById(R.id.ll_mine_rank);
        mTvFirstName = view.findViewById(R.id.tv_first_name);
        mTvSecondName = view.findViewById(R.id.tv_second_name);
        mTvThirdName = view.findViewById(R.id.tv_third_name);
        mTvFirstShop = view.findViewById(R.id.tv_first_shop);
        mTvSecondShop = view.findViewById(R.id.tv_second_shop);
        mTvThirdShop = view.findViewById(R.id.tv_third_shop);
        mIvFirst = view.findViewById(R.id.iv_first_avatar);
        mIvSecond = view.findViewById(R.id.iv_second_avatar);
        mIvThird = view.findViewById(R.id.iv_third_avatar);
        mTvFirstScore = view.findViewById(R.id.tv_first_score);
        mTvSecondScore = view.findViewById(R.id.tv_second_score);
        mTvThirdScore = view.findViewById(R.id.tv_third_score);
        mTvMineRank = view.findViewById(R.id.tv_mine_rank);
        mTvMineShop = view.findViewById(R.id.tv_mine_shop);
        mTvMineName = view.findViewById(R.id.tv_mine_name);
        mTvMineCombatPower = view.findViewById(R.id.tv_mine_combat_power);
        mIvMineAvatar = view.findViewById(R.id.iv_mine_avatar);
        mLlShop.setSelected(false);
        mLlArea.setSelected(false);
        mTvNationWide.setSelected(false);
        mAdapter = new RankListAdapter();
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off the list scrolls as part of mSvFull, which is why the to-top
        // button and its visibility work on mSvFull rather than on the RecyclerView.
        mRvRank.setNestedScrollingEnabled(false);
        mRvRank.setAdapter(mAdapter);
        initListener();
    }

    @Override
    public void initData(Bundle bundle) {
        // Pull-to-refresh is off; only load-more is used, and the first list request waits for the
        // options response.
        mSmartRefreshLayout.setEnableRefresh(false);
        mPresenter.getRankOptions();
    }

    @Override
    public void getRankOptionsSuccess(CombatPowerRankOptionsRes options) {
        if (options == null) {
            return;
        }
        this.mOptions = options;
        // The adapter's own-rank header row is shown only to a shop-level employee with the normal
        // identity.
        mAdapter.setShowMineHeaderInfo(this.mOptions.getEmpType() == EmployeeLevel.SHOP && EmployeeIdentity.NORMAL.equals(options.getEmpIdentity()));
        // The first entry of each list becomes the default, so the dept, store and date lists must
        // each hold at least one entry.
        mSelectArea = options.getDeptList().get(0);
        mSelectShop = options.getStoreList().get(0);
        mSelectDate = options.getDateList().get(0);
        mTvArea.setText(mSelectArea.getDeptName());
        mTvShop.setText(mSelectShop.getDeptName());
        mTvDate.setText(mSelectDate);
        // Must run before getRankListData, which reads the selected scope to choose the department
        // id; with nothing selected no request is sent.
        defaultSelect(this.mOptions.getEmpType());
        getRankListData(mPageNum, mPageCount);
    }

    @Override
    public void getRankOptionsFail(int code, String message) {
        ToastUtil.show(message);
    }

    /**
     * hideLoading runs first so the spinner clears even when the response is null or empty. Page 1
     * fills the podium and replaces the list; later pages only append.
     */
    @Override
    public void getRankListSuccess(CombatPowerRankRes rank) {
        hideLoading();
        if (rank == null) {
            return;
        }
        // The server marks the last page by pageNo reaching pageCount (an empty answer has
        // pageCount 0); that disables further load-more.
        boolean last = rank.getPageNo() >= rank.getPageCount();
        if (last) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<CombatPowerRankRes.EmployeeDTO> data = rank.getGameList();
        // An empty later page returns before touching the adapter, so the list and header from
        // earlier pages stay as they were. An empty page 1 clears them.
        if (data == null || data.isEmpty()) {
            if (rank.getPageNo() == 1) {
                RankEmployeeDTO emptyDTO = new RankEmployeeDTO();
                emptyDTO.setMine(rank.getEmployee());
                setHeaderData(emptyDTO);
                mAdapter.setData(new ArrayList<>());
                mMineRankPosition = 0;
            }
            return;
        }
        if (rank.getPageNo() == 1) {
            RankEmployeeDTO rankEmployeeDTO = new RankEmployeeDTO();
            // The podium takes up to the first three rows, which also stay in the list given to
            // the adapter.
            rankEmployeeDTO.setFirst(data.get(0));
            if (data.size() > 1) {
                rankEmployeeDTO.setSecond(data.get(1));
            }
            if (data.size() > 2) {
                rankEmployeeDTO.setThird(data.get(2));
            }
            rankEmployeeDTO.setMine(rank.getEmployee());
            setHeaderData(rankEmployeeDTO);
            // Tells the adapter whether the server's current date matches the selected date.
            mAdapter.setFailed(rank.getCunrrentDate().equals(mSelectDate));
            mAdapter.setData(data);
            // A pending jump means this page 1 was the enlarged reload. mPageNum becomes the row
            // count divided by the page size, rounded up, so load-more continues after the held
            // rows: 200 rows with size 50 give (200+49)/50 = 4, and the next load-more asks for
            // page 5. Rank N is then scrolled to at index N-1.
            if (mMineRankPosition > 0) {
                mPageNum = (data.size() + mPageCount - 1) / mPageCount;
                mRvRank.scrollToPosition(mMineRankPosition - 1);
                mMineRankPosition = 0;
            }
        } else {
            mAdapter.addData(data);
        }
    }

    /**
     * The own-rank block is visible only when the options' isShowOwner flag is 1. Unlike the
     * podium slots, an empty mine entry leaves those views showing their previous values.
     */
    private void setHeaderData(RankEmployeeDTO rankEmployeeDTO) {
        mLlMineRank.setVisibility(mOptions.getIsShowOwner() == 1 ? View.VISIBLE : View.GONE);
        CombatPowerRankRes.EmployeeDTO one = rankEmployeeDTO.getFirst();
        CombatPowerRankRes.EmployeeDTO two = rankEmployeeDTO.getSecond();
        CombatPowerRankRes.EmployeeDTO three = rankEmployeeDTO.getThird();
        CombatPowerRankRes.EmployeeDTO mine = rankEmployeeDTO.getMine();
        // A podium slot with no entry is cleared.
        if (!CheckUtils.isEmpty(one)) {
            Glide.with(mContext).load(one.getEmployeePic()).into(mIvFirst);
            mTvFirstName.setText(one.getEmployeeName());
            mTvFirstShop.setText(one.getStoreName());
            mTvFirstScore.setText(one.getScore());
        } else {
            Glide.with(mContext).clear(mIvFirst);
            mTvFirstName.setText("");
            mTvFirstShop.setText("");
            mTvFirstScore.setText("");
        }
        if (!CheckUtils.isEmpty(two)) {
            Glide.with(mContext).load(two.getEmployeePic()).into(mIvSecond);
            mTvSecondName.setText(two.getEmployeeName());
            mTvSecondShop.setText(two.getStoreName());
            mTvSecondScore.setText(two.getScore());
        } else {
            Glide.with(mContext).clear(mIvSecond);
            mTvSecondName.setText("");
            mTvSecondShop.setText("");
            mTvSecondScore.setText("");
        }
        if (!CheckUtils.isEmpty(three)) {
            Glide.with(mContext).load(three.getEmployeePic()).into(mIvThird);
            mTvThirdName.setText(three.getEmployeeName());
            mTvThirdShop.setText(three.getStoreName());
            mTvThirdScore.setText(three.getScore());
        } else {
            Glide.with(mContext).clear(mIvThird);
            mTvThirdName.setText("");
            mTvThirdShop.setText("");
            mTvThirdScore.setText("");
        }
        if (!CheckUtils.isEmpty(mine)) {
            Glide.with(mContext).load(mine.getEmployeePic()).into(mIvMineAvatar);
            mTvMineName.setText(mine.getEmployeeName());
            mTvMineShop.setText(mine.getStoreName());
            // Concatenating with "" turns the int rank into text, so setText(CharSequence) is used
            // and not setText(int), which would look the number up as a string resource.
            mTvMineRank.setText("" + mine.getPersonSeq());
            mTvMineCombatPower.setText(mine.getScore());
        }
    }

    /**
     * Center employees start nationwide; area and shop employees get their scope selected and
     * highlighted. Any other type leaves nothing selected, so getRankListData sends no request.
     */
    private void defaultSelect(int employeeType) {
        switch (employeeType) {
            case EmployeeLevel.CENTER:
                setNationWideLayout();
                break;
            case EmployeeLevel.AREA:
                setAreaLayout();
                mLlArea.setSelected(true);
                mTvArea.setTextColor(Color.WHITE);
                mIvArrowArea.setImageResource(R.drawable.icon_arrow_white_down);
                break;
            case EmployeeLevel.SHOP:
                setShopLayout();
                mLlShop.setSelected(true);
                mTvShop.setTextColor(Color.WHITE);
                mIvArrowShop.setImageResource(R.drawable.icon_arrow_white_down);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRankListFail(int code, String message) {
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page
        // again. Page 1 is never rolled back, and no rollback happens while a jump to the user's
        // own rank is pending; a failure clears that pending jump.
        if (!(mMineRankPosition > 0) && mPageNum > 1) {
            mPageNum--;
        }
        mMineRankPosition = 0;
        hideLoading();
        ToastUtil.show(message);
        // Ends the load-more spinner without marking no-more-data, so the user can pull again to
        // retry the same page.
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Resetting the no-more-data flag lets load-more work again after an earlier response reached
     * the last page.
     */
    private void refresh() {
        mPageNum = 1;
        mSmartRefreshLayout.resetNoMoreData();
        getRankListData(mPageNum, mPageCount);
    }

    /**
     * Deselects and dims the other two scopes but leaves mLlArea's own state alone; the click
     * handler reads that state to tell a first tap from a repeat tap.
     */
    private void setAreaLayout() {
        mLlShop.setSelected(false);
        mTvNationWide.setSelected(false);
        mIvArrowShop.setImageResource(R.drawable.icon_arrow_gray_down);
        mTvNationWide.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        mTvShop.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
    }

    /**
     * Same as setAreaLayout with the shop scope kept and the area and nationwide scopes cleared.
     */
    private void setShopLayout() {
        mLlArea.setSelected(false);
        mTvNationWide.setSelected(false);
        mIvArrowArea.setImageResource(R.drawable.icon_arrow_gray_down);
        mTvNationWide.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
    }

    /**
     * The nationwide scope has no picker, so both arrows are set to the gray icon.
     */
    private void setNationWideLayout() {
        mLlShop.setSelected(false);
        mLlArea.setSelected(false);
        mTvNationWide.setSelected(true);
        mTvShop.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.white_FF_30));
        mTvNationWide.setTextColor(Color.WHITE);
        mIvArrowArea.setImageResource(R.drawable.icon_arrow_gray_down);
        mIvArrowShop.setImageResource(R.drawable.icon_arrow_gray_down);
    }

    private void initListener() {
        mFlArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isRealClick()) {
                    return;
                }
                if (mOptions == null) {
                    return;
                }
                setAreaLayout();
                // A tap on an unselected area scope selects it and reloads. A tap while already
                // selected opens the area picker for area and center employees, and otherwise just
                // reloads.
                if (!mLlArea.isSelected()) {
                    mLlArea.setSelected(true);
                    mTvArea.setTextColor(Color.WHITE);
                    mIvArrowArea.setImageResource(R.drawable.icon_arrow_white_down);
                    refresh();
                } else {
                    if (mOptions.getEmpType() == EmployeeLevel.AREA ||
                            mOptions.getEmpType() == EmployeeLevel.CENTER) {
                        showSelectAreaDialog();
                    } else {
                        refresh();
                    }
                }
            }
        });

        mFlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isRealClick()) {
                    return;
                }
                if (CheckUtils.isEmpty(mOptions)) {
                    return;
                }
                setShopLayout();
                if (!mLlShop.isSelected()) {
                    mLlShop.setSelected(true);
                    mTvShop.setTextColor(Color.WHITE);
                    mIvArrowShop.setImageResource(R.drawable.icon_arrow_white_down);
                    refresh();
                } else {
                    // The shop picker is open to area and center employees and to shop-level
                    // employees with the manage identity; everyone else gets a reload.
                    if (mOptions.getEmpType() == EmployeeLevel.AREA ||
                            mOptions.getEmpType() == EmployeeLevel.CENTER ||
                            (mOptions.getEmpType() == EmployeeLevel.SHOP && EmployeeIdentity.MANAGE.equals(mOptions.getEmpIdentity()))) {
                        showSelectShopDialog();
                    } else {
                        refresh();
                    }
                }
            }
        });

        mFlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isRealClick()) {
                    return;
                }
                // No mOptions check here because showSelectDateDialog does its own.
                showSelectDateDialog();
            }
        });

        mFlNationWide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isRealClick()) {
                    return;
                }
                // Nationwide has no picker, so every tap reloads, even when it is already
                // selected.
                setNationWideLayout();
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new RankListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CombatPowerRankRes.EmployeeDTO dataBean) {
                // Opens the detail screen with the whole options object, the tapped employee's
                // account id and the selected date.
                ARouter.getInstance()
                        .build("/rb/rank/detail")
                        .withSerializable("parameter2", mOptions)
                        .withString("parameter1", dataBean.getEmployeeAccountId())
                        .withString("parameter3", mSelectDate)
                        .navigation();
            }

            @Override
            public void onMineItemClick(CombatPowerRankRes.EmployeeDTO dataBean) {
                if (dataBean == null) {
                    return;
                }
                // personSeq is the user's 1-based rank, used as a list position by
                // jumpToMyPosition.
                jumpToMyPosition(dataBean.getPersonSeq());
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the to-top
        // button is never shown by scrolling.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSvFull.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 20 px of scroll the button shows. Visibility is compared first so it is
                    // only set when it actually changes.
                    if (scrollY > 20) {
                        if (mIvToTop.getVisibility() != View.VISIBLE) {
                            mIvToTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mIvToTop.getVisibility() != View.GONE) {
                            mIvToTop.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSvFull.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment so mPageNum already records the page being asked for;
                // getRankListFail decrements it if that request fails.
                getRankListData(++mPageNum, mPageCount);
            }
        });
    }

    private void showSelectAreaDialog() {
        if (mOptions == null || mOptions.getDeptList() == null) {
            return;
        }
        // mSelectArea must be set, which getRankOptionsSuccess does before any click can reach
        // here.
        SelectRankAreaDialog dialog = new SelectRankAreaDialog(mOptions.getDeptList(), mSelectArea.getDeptName());
        dialog.show(getChildFragmentManager(), "");
        dialog.setOnItemClickListener(new SelectRankAreaAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO areaBean) {
                if (areaBean == null) {
                    return;
                }
                mTvArea.setText(areaBean.getDeptName());
                // Stored before refresh because getRankListData reads mSelectArea to build the
                // request; showLoading is undone by hideLoading in the success or fail callback.
                mSelectArea = areaBean;
                refresh();
                dialog.dismiss();
                showLoading();
            }
        });
    }

    private void showSelectShopDialog() {
        if (mOptions == null || mOptions.getDeptList() == null) {
            return;
        }
        SelectRankShopDialog shopDialog = new SelectRankShopDialog(mOptions.getStoreList(), mSelectShop.getDeptName());
        shopDialog.show(getChildFragmentManager(), "");
        shopDialog.setOnItemClickListener(new SelectRankShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO deptListDTO) {
                if (deptListDTO == null) {
                    return;
                }
                mTvShop.setText(deptListDTO.getDeptName());
                // Same order as the area picker: store the shop first, then refresh, dismiss and
                // show loading.
                mSelectShop = deptListDTO;
                refresh();
                shopDialog.dismiss();
                showLoading();
            }
        });
    }

    private void showSelectDateDialog() {
        if (mOptions == null || mOptions.getDateList() == null) {
            return;
        }
        SelectRankDateDialog dialog = SelectRankDateDialog.newInstance(mOptions.getDateList(), mSelectDate);
        dialog.show(getChildFragmentManager(), "");
        dialog.setmOnItemClickListener(new SelectRankDateAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String date) {
                if (date == null) {
                    return;
                }
                // The new date goes into every later request, and page 1 compares it with the
                // server's current date.
                mSelectDate = date;
                mTvDate.setText(date);
                refresh();
                dialog.dismiss();
                showLoading();
            }
        });
    }

    /**
     * Sends nothing if any selection is missing. The checks run in order and later ones win, so
     * area overrides shop, which overrides the fixed nationwide id "1"; only one scope is normally
     * selected at a time.
     */
    private void getRankListData(int pageNum, int pageCount) {
        if (mSelectDate == null || mSelectArea == null || mSelectShop == null) {
            return;
        }
        String deptId = "";
        if (mTvNationWide.isSelected()) {
            deptId = "1";
        }
        if (mLlShop.isSelected() && mSelectShop != null) {
            deptId = mSelectShop.getDeptId();
        }
        if (mLlArea.isSelected() && mSelectArea != null) {
            deptId = mSelectArea.getDeptId();
        }
        // An empty id, whether from no scope selected or from a selected item with an empty id,
        // sends no request and leaves any loading spinner showing.
        if (TextUtils.isEmpty(deptId)) {
            return;
        }
        mPresenter.getRankList(deptId, mSelectDate, pageNum, pageCount);
    }

    /**
     * Compared with the options' getEmpType to choose the default scope and which pickers a tap
     * may open.
     */
    interface EmployeeLevel {
        int CENTER = 30;

        int AREA = 20;

        int SHOP = 10;
    }

    /**
     * Compared with the options' getEmpIdentity to decide the own-rank header and access to the
     * shop picker.
     */
    interface EmployeeIdentity {
        String NORMAL = "R10";

        String MANAGE = "R20";
    }

    /**
     * If the rank already falls inside the loaded rows, it scrolls straight to index rank-1.
     * Otherwise it records the rank and reloads page 1 with a larger page size, adding an extra
     * page when the rank lies more than 10 past a page boundary. Rank 120 with size 50 has
     * remainder 20, so it asks for 120/50+2 = 4 pages, 200 rows. Rank 105 has remainder 5, giving
     * 3 pages, 150 rows. getRankListSuccess then does the scroll.
     */
    private void jumpToMyPosition(int position) {
        if (position < mAdapter.getData().size()) {
            mRvRank.scrollToPosition(position - 1);
        } else {
            // Not loaded yet: reload from the first page with enough rows to include this rank
            mMineRankPosition = position;
            int pageNumRemainder = position % mPageCount;
            int pageNum = pageNumRemainder > 10 ? position / mPageCount + 2 : position / mPageCount + 1;
            getRankListData(1, pageNum * mPageCount);
        }
    }
}
