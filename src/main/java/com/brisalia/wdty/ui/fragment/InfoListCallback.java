/*
 * Builds the information fragment's category grid by merging caller-supplied category JSON with an
 * advert list fetched from the server. jsonData maps numeric string keys to arrays of objects with
 * "name" and "id". onSuccess turns each array into parallel name and id arrays and stores them in
 * the fragment's platformItems and filterItems under a slot index. Whether adverts arrived decides
 * both the label set and how keys map to slots. The maps, a fallback string and the labels go into
 * a new StickyAdapter, whose item taps reach InfoItemClickListener.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.adapter.StickyAdapter;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import java.util.List;

class InfoListCallback extends HttpCallback {
    final InformationFragment fragment;

    /**
     * Category lists from the caller; they are parsed on every reply, so the grid is still built
     * when the advert request returns an error code or no adverts.
     */
    final String jsonData;

    InfoListCallback(InformationFragment fragment1, String jsonData) {
        super();
        this.fragment = fragment1;
        this.jsonData = jsonData;
    }

    @Override
    public void onFailure(Exception e) {
        // On a network failure only the error layout changes and no adapter is built.
        super.onFailure(e);
        this.fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String response) {
        List<AdvortData> advorts;
        GetResult result = GetResultParser.parseGetResult(response);
        // Fallback text for the adapter. An entry whose value is not an array of objects, or whose
        // key is not an integer, lands in a catch and its raw value is kept here. The last such
        // entry wins, and the text stays empty when none fails.
        String srcs = "";
        String[] defStrs;
        JSONObject jsonObj = JSON.parseObject(jsonData);
        int index;
        if(result.getCode().equals("200")) {
            advorts = JSON.parseArray(result.getData(), AdvortData.class);
            // With adverts there are eight labels, one more than otherwise, and slot 1 holds the
            // adverts.
            if(advorts != null && advorts.size() > 0) {
                defStrs = new String[]{"热门平台","推荐平台","银行背景","国资背景",
                        "上市公司背景","风投背景","债权可转让","自动投标"};
                for(String Key:jsonObj.keySet()){
                    String value = jsonObj.getString(Key);
                    try {
                        JSONArray jsArray = JSONArray.parseArray(value);
                        String[] name = new String[jsArray.size()];
                        String[] idStr = new String[jsArray.size()];
                        for (int i = 0; i < jsArray.size(); i++) {
                            name[i] = jsArray.getJSONObject(i).getString("name");
                            idStr[i] = jsArray.getJSONObject(i).getString("id");
                        }
                        // Key "2" gives slot 1 to the adverts: each title goes into contentList,
                        // and each url joined to the advert id by a comma goes into url, the form
                        // InfoItemClickListener splits. Key 2's own names and ids move to slot 7.
                        if (Integer.parseInt(Key) == 2) {
                            index = 0;
                            String[] contentList = new String[advorts.size()];
                            String[] url = new String[advorts.size()];
                            while (index < advorts.size()) {
                                contentList[index] = advorts.get(index).getTitle();
                                url[index] = advorts.get(index).getUrl()+","+advorts.get(index).getId();
                                ++index;
                            }
                            fragment.platformItems.put(Integer.parseInt(Key) - 1,contentList);
                            fragment.filterItems.put(Integer.parseInt(Key) - 1,url);
                            fragment.platformItems.put(7,name);
                            fragment.filterItems.put(7,idStr);
                        } else if (Integer.parseInt(Key) > 2) {
                            int keys = Integer.parseInt(Key);
                            if(keys == 3){
                                keys =6;
                            }else{
                                keys = keys -2;
                            }
                            fragment.platformItems.put(keys,name);
                            fragment.filterItems.put(keys,idStr);
                        } else {
                            fragment.platformItems.put(Integer.parseInt(Key) - 1, name);
                            fragment.filterItems.put(Integer.parseInt(Key) - 1, idStr);
                        }
                    }catch(Exception ex){
                        srcs = value;
                    }
                }
            }else{
                // Without adverts there are seven labels and slots 0 to 6.
                defStrs = new String[]{"热门平台","银行背景","国资背景",
                    "上市公司背景","风投背景","债权可转让","自动投标"};
                for(String Key:jsonObj.keySet()) {
                    String value = jsonObj.getString(Key);
                    try {
                        JSONArray jsArray = JSONArray.parseArray(value);
                        String[] name = new String[jsArray.size()];
                        String[] idStr = new String[jsArray.size()];
                        for (int i = 0; i < jsArray.size(); i++) {
                            name[i] = jsArray.getJSONObject(i).getString("name");
                            idStr[i] = jsArray.getJSONObject(i).getString("id");
                        }
                        // The slot is the key minus one, dropped by two more when above 2, with 2
                        // becoming 5 and 1 becoming 6: key 1 maps to 0, key 2 to 6, key 3 to 5,
                        // key 4 to 1 and key 7 to 4.
                        int keys = Integer.parseInt(Key);
                        keys -=1;
                        if(keys > 2){
                            keys -=2;
                        }else{
                            if(keys ==2){
                                keys = 5;
                            }else if(keys==1){
                                keys = 6;
                            }
                        }

                        fragment.platformItems.put(keys, name);
                        fragment.filterItems.put(keys, idStr);
                    } catch (Exception ex) {
                        srcs = value;
                    }
                }
            }

        }else{
            // A non-200 reply builds the same seven-slot grid as the case with no adverts.
            defStrs = new String[]{"热门平台","银行背景","国资背景",
                "上市公司背景","风投背景","债权可转让","自动投标"};
            for(String Key:jsonObj.keySet()) {
                String value = jsonObj.getString(Key);
                try {
                    JSONArray jsArray = JSONArray.parseArray(value);
                    String[] name = new String[jsArray.size()];
                    String[] idStr = new String[jsArray.size()];
                    for (int i = 0; i < jsArray.size(); i++) {
                        name[i] = jsArray.getJSONObject(i).getString("name");
                        idStr[i] = jsArray.getJSONObject(i).getString("id");
                    }
                    int keys = Integer.parseInt(Key);
                    keys -=1;
                    if(keys > 2){
                        keys -=2;
                    }else{
                        if(keys ==2){
                            keys = 5;
                        }else if(keys==1){
                            keys = 6;
                        }
                    }
                    fragment.platformItems.put(keys, name);
                    fragment.filterItems.put(keys, idStr);
                } catch (Exception ex) {
                    srcs = value;
                }
            }
        }
        // Any exception while building or attaching the adapter is printed rather than thrown,
        // leaving the list without a new adapter.
        try {
            StickyAdapter ad = new StickyAdapter(fragment.activity, this.fragment.platformItems, this
                .fragment.filterItems, srcs, defStrs);
            ad.setGridOnItemClick(new InfoItemClickListener(this));
            fragment.infor_list.setAdapter(ad);
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
