/*
 * Fills the platform statistics screen from one response covering four metrics: total deal amount,
 * overall return rate, investor count and borrower count. Each metric has a label, a value, a rank
 * and a trend icon. The response's totalcount picks the state: "1" fills the views, "0" shows the
 * empty state, and anything else shows the error state. Each trend string goes to the fragment's
 * setTrendIcon together with one of the icon views iv1 to iv4.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import org.apache.commons.lang3.StringUtils;

class ShujuDataCallback extends HttpCallback {
    final Plat_ShujuFragment fragment;

    ShujuDataCallback(Plat_ShujuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        // Only the error state is set, and views filled earlier keep their text.
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A blank response sets no state, so a loading state shown by the retry listener stays
            // on screen.
            if (StringUtils.isNotBlank(response)) {
                GetResult result = GetResultParser.parseGetResult(response);
                if ("200".equals(result.getCode())) {
                    JSONObject resultobj = JSON.parseObject(result.getData());
                    String totalcount = resultobj.getString("totalcount");
                    // Values other than "1" and "0", including a missing totalcount, go to the
                    // error branch.
                    if ("1".equals(totalcount)) {
                        JSONArray array = JSON.parseArray(resultobj.getString("data"));
                        // Only the first element is read; a missing key below throws and the catch
                        // shows the error state over the half-filled fields.
                        JSONObject object = (JSONObject) array.get(0);
                        //成交总额
                        JSONObject amount = object.getJSONObject("amount");
                        // The "lable" key is read exactly as spelled in the response.
                        fragment.tv_chengjiao.setText(amount.getString("lable"));
                        // An empty or missing value shows "0万"; otherwise the float is divided by
                        // 10000, e.g. 50000 gives "5.0万".
                        if (StringUtils.isEmpty(amount.getString("value"))) {
                            fragment.tv_chengjiao_num.setText("0万");
                        } else {
                            fragment.tv_chengjiao_num.setText(amount.getFloat("value") / 10000 + "万");
                        }
                        //成交总额排名
                        JSONObject amountRank = object.getJSONObject("amountRank");
                        // The rank is shown as given with 名 appended, so a missing value shows as
                        // "null名".
                        fragment.tv_chengjiao_grade.setText(amountRank.getString("value") + "名");
                        //成交总额趋势
                        JSONObject descAmount = object.getJSONObject("desc_amount");
                        String desc_amount = descAmount.getString("desc_amount");
                        // The trend string is passed with iv1, the icon for the amount block.
                        fragment.setTrendIcon(desc_amount, fragment.iv1);
                        //综合收益率
                        JSONObject descRate = object.getJSONObject("desc_rate");
                        // The rate block's label comes from the desc_rate object, not from rate.
                        fragment.tv_zhll.setText(descRate.getString("lable"));
                        JSONObject rate = object.getJSONObject("rate");
                        if (StringUtils.isEmpty(rate.getString("value"))) {
                            fragment.tv_zhll_num.setText("0%");
                        } else {
                            // The rate is scaled by 100, e.g. 0.25 gives "25.0%"; an empty or
                            // missing value shows "0%".
                            fragment.tv_zhll_num.setText(rate.getFloat("value") * 100 + "%");
                        }
                        //综合收益率排名
                        JSONObject rateRank = object.getJSONObject("rateRank");
                        fragment.tv_zhll_grade.setText(rateRank.getString("value") + "名");
                        //综合收益率趋势
                        String desc_rate = descRate.getString("desc_rate");
                        fragment.setTrendIcon(desc_rate, fragment.iv2);
                        //累计投资人数
                        JSONObject investNum = object.getJSONObject("invest_num");
                        fragment.tv_tznum.setText(investNum.getString("lable"));
                        // Counts are shown as received with 人 appended, without scaling.
                        fragment.tv_tznum_num.setText(investNum.getString("value") + "人");
                        //累计投资人数排名
                        JSONObject invest_numRank = object.getJSONObject("invest_numRank");
                        fragment.tv_tznum_grade.setText(invest_numRank.getString("value") + "名");
                        //累计投资人数趋势
                        JSONObject descInvest = object.getJSONObject("desc_invest");
                        String desc = descInvest.getString("desc_invest");
                        fragment.setTrendIcon(desc, fragment.iv3);
                        //累计借款人数
                        JSONObject loanNum = object.getJSONObject("loan_num");
                        fragment.tv_jknum.setText(loanNum.getString("lable"));
                        fragment.tv_jknum_num.setText(loanNum.getString("value") + "人");
                        //累计借款人数排名
                        JSONObject loan_numRank = object.getJSONObject("loan_numRank");
                        fragment.tv_jknum_grade.setText(loan_numRank.getString("value") + "名");
                        //累计借款人数趋势
                        JSONObject descLoan = object.getJSONObject("desc_loan");
                        String desc_loan = descLoan.getString("desc_loan");
                        // The icons iv1 to iv4 follow the order amount, rate, investors,
                        // borrowers.
                        fragment.setTrendIcon(desc_loan, fragment.iv4);
                        // The content state is set only after every field is filled, so any
                        // earlier exception shows the error state instead.
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } else if ("0".equals(totalcount)) {
                        // A totalcount of "0" shows the empty state and leaves the views as they
                        // were.
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        } catch (Exception e) {
            // An exception shows the error state, whatever was filled before it.
            e.printStackTrace();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
