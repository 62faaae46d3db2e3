/*
 * Robolectric tests of a member's circle homepage. Each test registers the page, article list and
 * action replies, then opens CircleHomePageNewActivity directly with an extra. The extra is either
 * the viewed author as a CircleFeedItem or the own-page flag. The first test follows the author
 * and opens their second post; the second walks the owner's introduction through three pen taps.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;

import static org.junit.Assert.assertEquals;

/** M5: a post's author avatar opens the member's homepage; follow them, open one of their posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomePageNewActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void followsTheAuthorAndOpensTheirSecondPost() throws Exception {
        // is_fans "0" means the viewer does not follow yet, so the follow tap must send optype
        // "1".
        host.answer(ApiManager.getInstance().getCirclePageUrl(), "{\"user_id\":\"8\",\"user_alias_name\":\"李四\",\"article_count\":\"2\",\"fans_count\":\"2\",\"is_fans\":\"0\"}")
                .answer(ApiManager.getInstance().getCircleArticleListUrl(), "{\"data\":[" + post("a1") + "," + post("a2") + "]}")
                .answer(ApiManager.getInstance().getAttentionUrl(), "{}");
        // Only user_id is set; it is all the page needs to ask for the author's page and posts.
        CircleFeedItem post = new CircleFeedItem();
        post.setUser_id("8");
        CircleHomePageNewActivity page = TestHost.open(CircleHomePageNewActivity.class, new Intent().putExtra("circle_business_page", post));
        host.await(ApiManager.getInstance().getCircleArticleListUrl());

        TestHost.tap(page.findViewById(R.id.tvCircleUserAttention));
        host.await(ApiManager.getInstance().getAttentionUrl());
        assertEquals("1", host.form(ApiManager.getInstance().getAttentionUrl()).get("optype"));

        Thread.sleep(900); // the post drops a click within 800 ms of the last one
        // Child 1 is the second post, a2; the assert on the extra below confirms that the index
        // matches.
        TestHost.tap(((ViewGroup) page.findViewById(R.id.rvCircleArticleList)).getChildAt(1).findViewById(R.id.llSkip2ArticleDetail));
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(BusinessCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the tapped post as a serializable ArticlePage.Article under
        // "circle_detail_mine".
        assertEquals("a2", ((ArticlePage.Article) next.getSerializableExtra("circle_detail_mine")).getArticle_id());
    }

    /** The owner's homepage: an owner with no introduction yet writes one, saves it and opens it again to edit. */
    @Test
    public void theOwnerSavesAnIntroductionAndOpensItAgain() throws Exception {
        host.answer(ApiManager.getInstance().getCirclePageUrl(), "{\"user_id\":\"7\",\"user_alias_name\":\"张三\",\"article_count\":\"0\",\"fans_count\":\"0\",\"is_fans\":\"0\"}")
                .answer(ApiManager.getInstance().getCircleArticleListUrl(), "{\"data\":[]}")
                .answer(ApiManager.getInstance().getIntroductionUrl(), "{}");
        // The own-page flag opens the owner's view, where the edit pen is present.
        CircleHomePageNewActivity page = TestHost.open(CircleHomePageNewActivity.class, new Intent().putExtra("is_look_self_page", true));
        host.await(ApiManager.getInstance().getCirclePageUrl());

        // The first pen tap opens the introduction for editing.
        TestHost.tap(page.findViewById(R.id.ivEditPen));
        EditText introduction = (EditText) page.findViewById(R.id.etCircleUserIntroduce);
        TestHost.tap(introduction);
        introduction.setText("主营全棉府绸");
        // The second pen tap saves, which sends the introduction request.
        TestHost.tap(page.findViewById(R.id.ivEditPen));
        host.await(ApiManager.getInstance().getIntroductionUrl());

        // The third pen tap opens the saved text for editing again.
        TestHost.tap(page.findViewById(R.id.ivEditPen));
        TestHost.settle();
        assertEquals(View.VISIBLE, introduction.getVisibility());
        assertEquals("主营全棉府绸", introduction.getText().toString());
        // A count of exactly 1 shows that reopening the editor sends nothing new.
        assertEquals(1, host.count(ApiManager.getInstance().getIntroductionUrl()));
    }

    /**
     * Builds one article of the list payload; only the id changes between posts.
     */
    private static String post(String id) {
        return "{\"article_id\":\"" + id + "\",\"user_id\":\"8\",\"now_day\":\"01\",\"now_month\":\"12\",\"share_count\":\"0\","
                + "\"discuss_count\":\"0\",\"like_count\":\"0\",\"is_like\":\"0\",\"descrption\":\"新到全棉府绸\"}";
    }
}
