/*
 * Shows a seven-day ranking of platforms for one field, which the caller chooses through the "key"
 * extra: amount, rate, invest_num or loan_num. That field sets the header title, is sent as the
 * request parameter and decides how each row formats its value. initParams binds the views, sets
 * up the header and adapter, and requests the data; the callback receives this activity. The
 * adapter keeps the list object it was given, so sevenDayList has to be filled in place for rows
 * to appear. Tapping a row opens that platform's detail screen.
 */
package com.brisalia.wdty.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.SevenDayCompayData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 7日平台数据
 */

public class SevenDayDataActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.data_listview_data)
    ListView mDataLv;
    @Bind(R.id.toolbar_layout)
    View toolbar_layout;
    private TextView headerTitleText;

    private String rankField;

    MySevendayAdapter sevenDayAdapter;
    List<SevenDayCompayData> sevenDayList = new ArrayList<SevenDayCompayData>();

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_front_data);
        // rankField is read first because the header, the request and every row depend on it.
        rankField = getIntent().getStringExtra("key");
        ButterKnife.bind(this);
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        toolbar.setText("排行榜");
        View header = View.inflate(mApp, R.layout.header_sevenday_data, null);
        headerTitleText = header.findViewById(R.id.data_sevenday);

        // The header takes position 0, so onItemClick subtracts 1 to index sevenDayList.
        mDataLv.addHeaderView(header);
        // A key outside these four cases leaves the header text as it was inflated.
        switch (rankField) {
            case "amount":
                headerTitleText.setText("7日成交额排行");
                break;
            case "rate":
                headerTitleText.setText("7日利率排行");
                break;
            case "invest_num":
                headerTitleText.setText("7日投资人数排行");
                break;
            case "loan_num":
                headerTitleText.setText("7日借款人数排行");
                break;
        }
        // The adapter keeps this exact list object; giving sevenDayList a new list would leave the
        // adapter reading the old one.
        sevenDayAdapter = new MySevendayAdapter(mApp, sevenDayList);
        mDataLv.setAdapter(sevenDayAdapter);

        toolbar_layout.setVisibility(View.VISIBLE);
        loadRankData();
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(new SevenDayBackListener(this));
        mDataLv.setOnItemClickListener(this);
        // A tap on the error layout retries through a listener that holds this activity.
        error_layout.setOnLayoutClickListener(new SevenDayRetryListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        try {
            // Skips quick repeat taps, an empty list and the header at position 0. Example:
            // tapping position 1 opens the first item of sevenDayList.
            if (!UiUtils.isFastClick() && sevenDayList.size() != 0 && position > 0) {
                ActivityNavigator.startWithIdAndName(this, PlatFormActivity.class, sevenDayList.get(position - 1).getId(), sevenDayList.get(position - 1).getPlatform_name());
            }
        } catch (Exception e) {
            // Any exception while reading the tapped item becomes a toast instead of a crash.
            ToastUtils.showToast("数据有误");
        }
    }

    public void loadRankData() {
        Map<String, String> params = new HashMap<String, String>();
        // The server is asked for the same field that labels the header.
        params.put("field", rankField);
        HttpClient.get("http://api.lendwatch.example/platform/datamore", params, new SevenDayDataCallback(this));
    }

    public class MySevendayAdapter extends BaseAdapter {
        Context context;
        List<SevenDayCompayData> dataList;

        public MySevendayAdapter(Context context, List<SevenDayCompayData> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both give zero rows.
            if (dataList != null && dataList.size() != 0) {
                return dataList.size();
            } else {
                return 0;
            }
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
            SevenDayViewHolder holder;
            if (convertView != null) {
                holder = (SevenDayViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.item_front_datalist, null);
                holder = new SevenDayViewHolder();
                holder.rankText = convertView.findViewById(R.id.item_data_num);
                holder.companyText = convertView.findViewById(R.id.item_data_company);
                holder.moneyTitleText = convertView.findViewById(R.id.item_data_money);
                holder.moneyValueText = convertView.findViewById(R.id.item_data_moneynum);

                convertView.setTag(holder);
            }
            // Positions 0 to 2, the top three, get the red rank background; all other rows get
            // gray.
            if (position < 3) {
                holder.rankText.setBackgroundResource(R.drawable.bg_reditem_data);
            } else {
                holder.rankText.setBackgroundResource(R.drawable.bg_grayitem_data);
            }
            if (dataList != null && dataList.size() != 0) {
                switch (rankField) {
                    case "amount":
                        holder.moneyTitleText.setText("成交额：");
                        try {
                            // Amounts are shown in units of ten thousand (万) with two decimals:
                            // 1234567 divided by 10000 is 123.4567, which shows as "123.46万". Zero
                            // shows as a fixed "0.00万".
                            float numData = Float.parseFloat(dataList.get(position).getAmount());
                            if (numData == 0) {
                                holder.moneyValueText.setText("0.00万");
                            } else {
                                DecimalFormat df = new DecimalFormat("0.00");

                                String value = df.format(numData / 10000);
                                holder.moneyValueText.setText(value + "万");
                            }
                            holder.companyText.setText(dataList.get(position).getPlatform_name());
                        } catch (Exception e) {
                            // A value that does not parse, or is null, still shows the platform
                            // name, with the value left empty.
                            holder.companyText.setText(dataList.get(position).getPlatform_name());
                            holder.moneyValueText.setText("");
                        }

                        break;
                    case "rate":
                        holder.moneyTitleText.setText("综合利率：");
                        try {
                            // The rate is taken as a fraction and shown as a percentage with two
                            // decimals: 0.1234 times 100 is 12.34, which shows as "12.34%". Zero
                            // shows as "0.00%".
                            float numdata = Float.parseFloat(dataList.get(position).getRate());
                            if (numdata == 0) {
                                holder.moneyValueText.setText("0.00%");
                            } else {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String value = df.format(numdata * 100);
                                holder.moneyValueText.setText(value + "%");
                            }
                            holder.companyText.setText(dataList.get(position).getPlatform_name());
                        } catch (Exception e) {
                            holder.companyText.setText(dataList.get(position).getPlatform_name());
                            holder.moneyValueText.setText("");
                        }
                        break;
                    case "invest_num":
                        holder.moneyTitleText.setText("投资人数：");
                        // Counts are shown exactly as they come from the data, with no parsing.
                        holder.companyText.setText(dataList.get(position).getPlatform_name());
                        holder.moneyValueText.setText(dataList.get(position).getInvest_num());
                        break;
                    case "loan_num":
                        holder.moneyTitleText.setText("借款人数：");
                        holder.companyText.setText(dataList.get(position).getPlatform_name());
                        holder.moneyValueText.setText(dataList.get(position).getLoan_num());
                        break;
                }
            }
            // The rank text is the 1-based position, so row 0 shows "1".
            holder.rankText.setText(position + 1 + "");
            if (position > 2) {
                holder.rankText.setBackgroundResource(R.drawable.bg_grayitem_data);
            } else {
                holder.rankText.setBackgroundResource(R.drawable.bg_reditem_data);
            }
            return convertView;
        }

        private class SevenDayViewHolder {
            private TextView rankText;
            private TextView companyText;
            private TextView moneyTitleText;
            private TextView moneyValueText;
        }
    }
}
