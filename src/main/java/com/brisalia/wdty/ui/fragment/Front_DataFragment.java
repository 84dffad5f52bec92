/*
 * Shows a pull-to-refresh list whose header holds three count texts and whose rows are four
 * seven-day ranking cards, each with a nested list of the top five entries. initParams builds the
 * views and adapters and starts the first request. initView wires the refresh delegate, item
 * clicks and the retry tap on the error layout. loadData sends a GET that FrontDataCallback
 * receives, and a pull-down refresh calls loadData again. rankData is the state both adapters
 * share: MyListAdapter2 reads its lists by key, and the key for each card comes from the card's
 * position in MyListAdapter.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.DatingNumData;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.model.SevenDayCompayData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Front_DataFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * lazyLoad resets both counters to 0.
     */
    private int pageNum = 0;
    private int loadState = 0;
    ListView listView;
    /**
     * Ranking lists keyed by amount, rate, invest_num and loan_num. MyListAdapter2 fills text only
     * while this map is non-empty, so an empty map leaves every row showing just its number badge.
     */
    Map<String, List<SevenDayCompayData>> rankData;

    /**
     * Shown in each ranking card's header after the 最后更新 prefix; while unassigned, string
     * concatenation prints it as null.
     */
    String lastUpdateTime;
    private List<NewsConsultData> newsList = new ArrayList<>();
    private List<DatingNumData> datingList = new ArrayList<>();
    private List<SevenDayCompayData> sevenDayList = new ArrayList<>();

    BGARefreshLayout refreshLayout;
    /**
     * Assigned by Front_DataFragment$$ViewBinder; initParams calls setErrorType on it, so binding
     * has to have run by then.
     */
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    TextView normalNumText, lastWeekAddText, lastWeekWarnText;

    DatingNumData datingNum;

    MyListAdapter adapter;

    List<SevenDayCompayData> amountRankList;
    List<SevenDayCompayData> rateRankList;
    List<SevenDayCompayData> investRankList;
    List<SevenDayCompayData> loanRankList;

    private RelativeLayout titleLayout;

    private MyListAdapter2 rankAdapter; //二级列表
    /**
     * Written by MyListAdapter.getView with the card position it built last; the inner adapters
     * read their own rankType field instead.
     */
    private int rankType;

    @Override
    protected void initParams(Bundle parms) {
        initContentView(R.layout.fragment_front_data);
        // Shows the loading state while the first request from loadData is pending.
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        rankData = new HashMap<>();
        amountRankList = new ArrayList<>();
        rateRankList = new ArrayList<>();
        investRankList = new ArrayList<>();
        loanRankList = new ArrayList<>();
        refreshLayout = (BGARefreshLayout) findView(R.id.data_listview_refresh);
        listView = (ListView) findView(R.id.data_listview_data);
        // The true argument turns on the load-more footer; the colour, image and 0.2 spring scale
        // only set how the pull animation looks.
        cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder holder = new cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder(app, true);
        holder.setUltimateColor(R.color.custom_imoocstyle);
        holder.setOriginalImage(R.mipmap.custom_mooc_icon);
        holder.setSpringDistanceScale(0.2f);
        refreshLayout.setRefreshViewHolder(holder);

        View headerView = View.inflate(app, R.layout.header_front_data_cecycle, null);
        titleLayout = (RelativeLayout) headerView.findViewById(R.id.front_data_titles);

        normalNumText = (TextView) headerView.findViewById(R.id.data_normal_num); //正常运营数
        lastWeekAddText = (TextView) headerView.findViewById(R.id.data_lastweek_add); //上周新增
        lastWeekWarnText = (TextView) headerView.findViewById(R.id.data_lastweek_warn); //上周预警

        // If building the listener throws, the exception is swallowed and the header title stays
        // without a click handler.
        try {
            titleLayout.setOnClickListener(new DataProblemClickListener(Front_DataFragment.this));
        } catch (Exception ex) {

        }

        // The header takes a ListView position, so onItemClick receives 1, not 0, for the first
        // card.
        listView.addHeaderView(headerView);

        adapter = new MyListAdapter(app);
        rankAdapter = new MyListAdapter2(app);
        // getDimension returns pixels as a float and the cast truncates it, so 16.5 px becomes a
        // 16 px divider.
        listView.setDividerHeight((int) getResources().getDimension(R.dimen.activity_vertical_margin));
        // Requests data right away, so the first fetch does not wait for a pull-down refresh.
        loadData();
    }

    @Override
    protected void initView() {
        refreshLayout.setDelegate(this);
        refreshLayout.setIsShowLoadingMoreView(true);
        listView.setOnItemClickListener(this);
        error_layout.setOnLayoutClickListener(new DataRetryClickListener(Front_DataFragment.this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // Only resets the counters; no request is made here.
        pageNum = 0;
        loadState = 0;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down refresh repeats the same request as the first load, and the lists are not
        // cleared here.
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // Returning false tells the refresh layout there is nothing more to load, so a pull-up
        // sends no request.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The fast-click result is not used; only an exception from the check reaches the
            // user, as the 数据有误 toast.
            UiUtils.isFastClick();
        } catch (Exception ex) {
            ToastUtils.showToast("数据有误");
        }
    }

    public void loadData() {
        // Sends no parameters; the callback is given this fragment.
        HttpClient.get("http://api.loanwatch.example/platform/data", null, new FrontDataCallback(Front_DataFragment.this));
    }

    /**
     * Outer adapter with four fixed cards, one per ranking type; getItem returns null, so no card
     * data can be fetched through it.
     */
    public class MyListAdapter extends BaseAdapter {
        Context context;
        List<NewsConsultData> dataList;
        Front_DataFragment fragment = Front_DataFragment.this;

        public MyListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Fixed at four: positions 0 to 3 map to the amount, rate, invest_num and loan_num
            // rankings below.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is always replaced by a fresh inflation, so each call builds a new
            // nested list, header and inner adapter instead of reusing a recycled card.
            convertView = View.inflate(context, R.layout.item_data_listview, null);
            HeaderHolder holder = new HeaderHolder();
            holder.listView = (ListView) convertView.findViewById(R.id.rececleview_listview);
            View headerView = View.inflate(app, R.layout.header_front_datalist, null);
            holder.titleLayout = (RelativeLayout) headerView.findViewById(R.id.front_data_titles2);
            holder.weekText = (TextView) headerView.findViewById(R.id.data_ranking_week);
            holder.timeText = (TextView) headerView.findViewById(R.id.data_ranking_time);
            holder.gotoIcon = (ImageView) headerView.findViewById(R.id.data_ranking_goto);
            // The header is added before setAdapter, which ListView requires on older Android
            // versions.
            holder.listView.addHeaderView(headerView);
            // Each card gets its own inner adapter, which keeps the card's ranking type.
            MyListAdapter2 cardAdapter = new MyListAdapter2(app);
            cardAdapter.rankType = position;
            holder.listView.setAdapter(cardAdapter);
            convertView.setTag(holder);

            holder.timeText.setText("最后更新:" + lastUpdateTime);

            if (position == 0) {
                holder.weekText.setText("7日成交额排行");
            } else if (position == 1) {
                holder.weekText.setText("7日利率排行");
            } else if (position == 2) {
                holder.weekText.setText("7日投资人数排行");
            } else if (position == 3) {
                holder.weekText.setText("7日借款人数排行");
            }
            // Copies the card position into the fragment-level rankType, so after a layout pass it
            // holds whichever card was built last.
            rankType = position;

            // A one-element array lets the listeners below share the key chosen for this card; for
            // position 2 it holds invest_num, the same key MyListAdapter2 uses to read rankData.
            final String type[] = {""};
            if (position == 0) {
                type[0] = "amount";
            } else if (position == 1) {
                type[0] = "rate";
            } else if (position == 2) {
                type[0] = "invest_num";
            } else if (position == 3) {
                type[0] = "loan_num";
            }

            // Failures while building the listeners are swallowed, leaving the card header and its
            // rows without click handling.
            try {
                holder.titleLayout.setOnClickListener(new SevenDayItemClickListener(this, type));
                holder.listView.setOnItemClickListener(new PlatformItemClickListener(this, type));
            } catch (Exception ex) {

            }
            return convertView;
        }

        private class HeaderHolder {
            private RelativeLayout titleLayout;

            private ImageView gotoIcon;
            private ListView listView;
            private TextView weekText;
            private TextView timeText;
        }
    }

    /**
     * Inner adapter for one card's top-five rows; rankType defaults to 0, so it shows the amount
     * ranking unless set after construction.
     */
    public class MyListAdapter2 extends BaseAdapter {
        Context context;
        int rankType;

        public MyListAdapter2(Context context) {
            this.context = context;

        }

        @Override
        public int getCount() {
            // Fixed at five rows; a rank list with fewer entries makes get(position) throw for the
            // missing rows.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                ItemHolder holder;
                // Reuses a recycled row through its ItemHolder tag; only a new inflation looks up
                // the child views.
                if (convertView != null) {
                    holder = (ItemHolder) convertView.getTag();
                } else {
                    convertView = View.inflate(context, R.layout.item_front_datalist, null);
                    holder = new ItemHolder();
                    holder.num = (TextView) convertView.findViewById(R.id.item_data_num);
                    holder.company = (TextView) convertView.findViewById(R.id.item_data_company);
                    holder.label = (TextView) convertView.findViewById(R.id.item_data_money);
                    holder.moneyNum = (TextView) convertView.findViewById(R.id.item_data_moneynum);
                    holder.bottomView = convertView.findViewById(R.id.bom_view);
                    convertView.setTag(holder);
                }

                // Only row 0 hides its bottom view; every other row shows it.
                if (position == 0) {
                    holder.bottomView.setVisibility(View.GONE);
                } else {
                    holder.bottomView.setVisibility(View.VISIBLE);
                }

                if (rankData != null && rankData.size() != 0) {
                    if (rankType == 0) {
                        // Errors in this branch are caught locally: a missing key, short list or
                        // unparsable number leaves the company and value text unchanged, and the
                        // row number below is still set.
                        try {
                            holder.label.setText("成交额：");
                            // The amount arrives as a string; for 1234567 the else branch formats
                            // 1234567 / 10000 = 123.4567 as 123.46万.
                            float amount = Float.parseFloat(rankData.get("amount").get(position).getAmount());
                            if (amount == 0.0f) {
                                holder.moneyNum.setText("0.00万");
                            } else {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String str = df.format(amount / 10000);
                                holder.moneyNum.setText(str + "万");
                            }
                            holder.company.setText(rankData.get("amount").get(position).getPlatform_name());
                        } catch (Exception ex) {

                        }

                    } else if (rankType == 1) {
                        try {
                            holder.label.setText("综合利率：");
                            // The rate is a fraction: 0.0875 times 100 is 8.75, shown as 8.75%.
                            float rate = Float.parseFloat(rankData.get("rate").get(position).getRate());
                            if (rate == 0.0f) {
                                holder.moneyNum.setText("0.00%");
                            } else {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String str = df.format(rate * 100);
                                holder.moneyNum.setText(str + "%");
                            }
                            holder.company.setText(rankData.get("rate").get(position).getPlatform_name());
                        } catch (Exception ex) {

                        }

                    } else if (rankType == 2) {
                        // These two branches have no inner try, so a missing key or short list
                        // jumps to the outer catch and skips the row number and badge below.
                        holder.label.setText("投资人数：");
                        holder.company.setText(rankData.get("invest_num").get(position).getPlatform_name());
                        holder.moneyNum.setText(rankData.get("invest_num").get(position).getInvest_num());
                    } else if (rankType == 3) {
                        holder.label.setText("借款人数：");
                        holder.company.setText(rankData.get("loan_num").get(position).getPlatform_name());
                        holder.moneyNum.setText(rankData.get("loan_num").get(position).getLoan_num());
                    }
                }

                // The displayed rank is one-based: position 0 shows 1.
                holder.num.setText((position + 1) + "");
                // The first three ranks get the red badge; ranks 4 and 5 get the gray one.
                if (position <= 2) {
                    holder.num.setBackgroundResource(R.drawable.bg_reditem_data);
                } else {
                    holder.num.setBackgroundResource(R.drawable.bg_grayitem_data);
                }
            } catch (Exception ex) {
                // Any other failure is only logged, and the row is returned as far as it was
                // filled.
                ex.printStackTrace();
            }

            return convertView;
        }

        private class ItemHolder {
            private View bottomView;
            private TextView label;
            private TextView num;
            private TextView company;

            private TextView moneyNum;

        }
    }
}
