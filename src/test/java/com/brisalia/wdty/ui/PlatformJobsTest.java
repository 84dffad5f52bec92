package com.brisalia.wdty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brisalia.wdty.AppContext;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The platform jobs against the backend stand-in (seed platform 1 安信贷, user 1001 张三).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private static void login() {
        AppContext app = AppContext.getInstance();
        app.uid = "1001";
        app.getUserInfo().setUid("1001");
        app.getUserInfo().setUsername("张三");
    }

    private static AddCommentActivity openReviewForm() throws InterruptedException {
        login();
        Intent intent = new Intent(AppContext.getInstance(), AddCommentActivity.class).putExtra("key", "1");
        AddCommentActivity form = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        await(() -> form.tagflowLayout.getChildCount() == 6);
        return form;
    }

    private static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addReviewPostsRatingTagsAndTextAndAnswers202() throws InterruptedException {
        AddCommentActivity form = openReviewForm();
        assertTrue(form.tvGoodpl.isSelected());
        click(form.tvBadpl);
        assertTrue(form.tvBadpl.isSelected());
        assertFalse(form.tvGoodpl.isSelected());
        click(form.tagflowLayout.getChildAt(0));                      // 安全
        assertFalse(form.et_content.isEnabled());
        click(form.tagflowLayout.getChildAt(5));                      // 添加...
        assertTrue(form.et_content.isEnabled());
        form.et_content.setText("到账快");
        click(form.comment_add_tag);
        assertEquals(2, form.impressList.size());
        assertEquals(2, form.add_impress_view.getChildCount());
        click(form.add_impress_view.getChildAt(0));                   // a chosen tag goes away again
        assertEquals("到账快", form.impressList.get(0).getTag_name());
        form.et_saycontent.setText("回款准时，客服耐心");
        click(form.rightTitle);
        await(form::isFinishing);
        assertEquals(202, shadowOf(form).getResultCode());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewFormChecksTextLengthCustomTagLengthRepeatsAndTheLimitOfThree() throws InterruptedException {
        AddCommentActivity form = openReviewForm();
        click(form.rightTitle);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        form.et_saycontent.setText("1234");
        click(form.rightTitle);
        assertEquals("评论不能少于5个字符", ShadowToast.getTextOfLatestToast());
        click(form.tagflowLayout.getChildAt(5));                      // 添加...
        form.et_content.setText("好");
        click(form.comment_add_tag);
        assertEquals("字数在2到7个之间", ShadowToast.getTextOfLatestToast());
        form.et_content.setText("一二三四五六七八");
        click(form.comment_add_tag);
        assertEquals("字数在2到7个之间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.impressList.size());
        click(form.tagflowLayout.getChildAt(1));                      // 收益高
        click(form.tagflowLayout.getChildAt(1));
        assertEquals("含有重复标签", ShadowToast.getTextOfLatestToast());
        click(form.tagflowLayout.getChildAt(2));
        click(form.tagflowLayout.getChildAt(3));
        click(form.tagflowLayout.getChildAt(4));                      // a fourth one is not taken
        assertEquals(3, form.impressList.size());
        assertFalse(form.isFinishing());
    }
}
