/*
 * Robolectric tests against a backend that is started before each test and stopped after it. Each
 * request is a form post through the app's HttpClient, and each JSON reply is parsed and checked.
 * One test posts a review and finds it again through the tag list and the comment list filtered by
 * tag. The other saves profile fields over HTTPS and reads them back. The call helper blocks every
 * step until its callback has answered.
 */
package backend;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.util.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void postedReviewIsListedUnderItsNewTag() throws Exception {
        // The fields are URL-encoded inside one encrypted key parameter, so the ampersand in the
        // content stays part of its value instead of splitting the form.
        JSONObject posted = call("http://api.lendingportal.example/Platform/comment", "key", EncryptUtil.encryptByMode(
                "pid=3&uid=1001&username=" + EncryptUtil.urlEncode("张三") + "&comment_level=8&tagdata="
                        + EncryptUtil.urlEncode("3:提现快|0:靠谱") + "&content=" + EncryptUtil.urlEncode("到账快 & 稳"), 0));
        assertEquals("1000", posted.getString("code"));

        JSONArray tags = call("http://api.service.example/Platform/taglist", "pid", "3", "t", "2").getJSONArray("data");
        // The newest tag is expected at the end of the list, and its name must be the second tag
        // sent in tagdata.
        JSONObject typed = tags.getJSONObject(tags.size() - 1);
        assertEquals("靠谱", typed.getString("tag_name"));
        JSONObject page = call("http://api.service.example/Platform/commentlist", "pid", "3", "p", "1",
                "tagid", typed.getString("tag_id")).getJSONObject("data");
        // Filtering by that tag's id must find exactly one review, the one just posted, with its
        // content unchanged.
        assertEquals("1", page.getString("total"));
        assertEquals("到账快 & 稳", page.getJSONArray("list").getJSONObject(0).getString("content"));
    }

    @Test
    public void profileSavedOverHttpsIsReadBack() throws Exception {
        JSONObject saved = call("https://api.loanmonitor.example/Auth/updataUserData", "key", EncryptUtil.encryptByMode(
                "gender=2&resideprovince=" + EncryptUtil.urlEncode("浙江省") + "&residecity="
                        + EncryptUtil.urlEncode("杭州市") + "&bio=" + EncryptUtil.urlEncode("长期投资") + "&uid=1001", 0));
        // The whole reply is the failure message, so a wrong code shows everything the server
        // answered.
        assertEquals(saved.toString(), "2006", saved.getString("code"));

        JSONObject user = call("http://api.service.example/Auth/getUserData", "uid", "1001").getJSONObject("data");
        assertEquals("2", user.getString("gender"));
        assertEquals("杭州市", user.getString("residecity"));
    }

    /** A form POST through the app's client; waits on the main looper for the callback. */
    private static JSONObject call(String url, String... params) throws InterruptedException {
        // Params alternate name and value; an odd count throws, and a repeated name keeps its last
        // value.
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            form.put(params[i], params[i + 1]);
        }
        // A one-slot array lets the callback store the reply, because the anonymous class cannot
        // assign a local variable.
        final String[] body = new String[1];
        HttpClient.post(url, form, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                body[0] = response;
            }

            @Override
            public void onError(Exception e) {
                // An error also becomes a JSON body, so the wait ends, and the calling test then
                // fails on a missing expected field.
                body[0] = "{\"error\":\"" + e + "\"}";
            }
        });
        await(() -> body[0] != null);
        assertNotNull(body[0]);
        return JSON.parseObject(body[0]);
    }
}
