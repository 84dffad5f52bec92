/*
 * Turns the JSON text of a GET response into a GetResult and never returns null. If parsing fails,
 * it returns a fallback result carrying a fixed error code and message.
 */
package com.brisalia.wdty.util;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.model.GetResult;

/**
 *  get请求网络数据的工具类
 */

public class GetResultParser {

    /**
     *解析get请求网络返回数据
     */
    public static GetResult parseGetResult(String result) {
        GetResult modelGetResult = null;
        try {
            modelGetResult = JSON.parseObject(result, GetResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing threw or produced null. The caller then gets code "105020" with a
        // load-failure message.
        if (modelGetResult == null) {
            modelGetResult = new GetResult();
            modelGetResult.setCode("105020");
            modelGetResult.setMessage("数据加载失败");
        }
        return modelGetResult;
    }


}
