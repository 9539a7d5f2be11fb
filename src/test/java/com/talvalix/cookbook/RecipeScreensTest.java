/*
 * Robolectric tests that recipe screens open and fill their lists. A home meal strip item and a
 * category image each start ClassificationListActivity with a type extra and a title. Search
 * matches part of a name and refuses an empty keyword. A home recipe opens DetailsActivity with
 * ingredients and a photo, and the chosen tabs switch lists and colors. Most list checks go
 * through filledList.
 */
package com.talvalix.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.cookbook.fragment.classification.ClassificationListActivity;
import com.talvalix.cookbook.fragment.home.CarefullyChosenActivity;
import com.talvalix.cookbook.fragment.home.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

public class RecipeScreensTest extends AppTest {

    /**
     * Waits until the adapter holds exactly count items and at least one row view is attached, so
     * the test can read the rows themselves and not just a count.
     */
    private static RecyclerView filledList(android.app.Activity activity, int id, int count) throws Exception {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void mealStripOpensTheListOfThatMeal() throws Exception {
        MainActivity main = launchMain();
        RecyclerView daily = main.findViewById(R.id.rv_home_daily);
        // Child 1 of the daily strip must open the list with type 1 and the matching title.
        daily.getChildAt(1).findViewById(R.id.iv_item_home_daily).performClick();
        ClassificationListActivity list = next(main, ClassificationListActivity.class);
        assertEquals(1, list.getIntent().getIntExtra("type", -1));
        assertEquals("午餐", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = filledList(list, R.id.rv_list, 6);
        Set<String> lunch = Set.of("番茄炒蛋", "白灼虾", "清蒸鲈鱼", "可乐鸡翅", "葡式蛋挞", "胡萝卜鸡肉泥");
        // Six rows are expected, and each shown name must be one of these six, in any order.
        assertTrue(lunch.containsAll(texts(rows, R.id.tv_home_name)));
    }

    @Test
    public void categoryImageOpensTheListOfThatCategory() throws Exception {
        MainActivity main = launchMain();
        click(main, R.id.tv_tab_classification);
        click(main, R.id.iv_classification_baking);
        ClassificationListActivity list = next(main, ClassificationListActivity.class);
        assertEquals(3, list.getIntent().getIntExtra("type", -1));
        assertEquals("烘培甜品", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = filledList(list, R.id.rv_list, 3);
        // Set.copyOf drops order, so the three names must match exactly, however the rows are
        // sorted.
        assertEquals(Set.of("香蕉松饼", "戚风蛋糕", "葡式蛋挞"), Set.copyOf(texts(rows, R.id.tv_home_name)));
    }

    @Test
    public void searchFindsRecipesByPartOfTheirNameAndRefusesAnEmptyKeyword() throws Exception {
        MainActivity main = launchMain();
        click(main, R.id.rl_home_search);
        SearchActivity search = next(main, SearchActivity.class);
        click(search, R.id.tv_search);
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        // Advancing 1000 ms keeps the second tap out of any repeat-tap interval like the one
        // MineTest checks.
        advance(1000);
        ((EditText) search.findViewById(R.id.et_search)).setText("蛋");
        click(search, R.id.tv_search);
        // The one-character keyword occurs inside each of the three expected names, so this checks
        // a match on part of a name.
        RecyclerView rows = filledList(search, R.id.rv_list, 3);
        assertEquals(Set.of("番茄炒蛋", "戚风蛋糕", "葡式蛋挞"), Set.copyOf(texts(rows, R.id.tv_home_name)));
    }

    @Test
    public void recipeTappedOnHomeOpensItsDetailsWithIngredients() throws Exception {
        setAd(3, false);
        MainActivity main = launchMain();
        RecyclerView grid = filledList(main, R.id.rv_home_recommend, 10);
        // The first row's name is read before the tap so that the details title can be compared
        // with it.
        String name = texts(grid, R.id.tv_home_name).get(0);
        grid.getChildAt(0).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_details_name)).getText().toString());
        RecyclerView ingredients = details.findViewById(R.id.rv_details);
        // The ingredients are counted after idle() rather than through filledList because their
        // number isn't fixed: there must be at least three, none with empty text.
        idle();
        assertTrue(ingredients.getAdapter().getItemCount() >= 3);
        assertTrue(texts(ingredients, R.id.tv_item_details_des).stream().noneMatch(String::isEmpty));
        ImageView photo = details.findViewById(R.id.iv_details_photo);
        // The photo can appear after the text, so the test waits until the ImageView has a
        // drawable.
        waitFor(() -> photo.getDrawable() != null);
    }

    /**
     * The h1000dp qualifier runs this test on a screen 1000dp tall.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void carefullyChosenTabsFillOnceAndHighlightTheSelectedTab() throws Exception {
        MainActivity main = launchMain();
        click(main, R.id.ll_home_more);
        CarefullyChosenActivity chosen = next(main, CarefullyChosenActivity.class);
        RecyclerView grid = filledList(chosen, R.id.rv_chosen, 10);
        List<String> latest = texts(grid, R.id.tv_home_name);

        click(chosen, R.id.tv_chosen_hottest);
        // Waiting until the names differ shows that the hottest tab loaded its own items.
        waitFor(() -> !texts(grid, R.id.tv_home_name).equals(latest));
        List<String> hottest = texts(grid, R.id.tv_home_name);
        assertNotEquals(latest, hottest);

        // The filled tab is shown again at once, with no request.
        click(chosen, R.id.tv_chosen_latest);
        assertEquals(latest, texts(grid, R.id.tv_home_name));
        TextView latestTab = chosen.findViewById(R.id.tv_chosen_latest);
        TextView hottestTab = chosen.findViewById(R.id.tv_chosen_hottest);
        // The selected tab must use color anythink_37BD7B and the other tab anythink_77E0AA.
        assertEquals(chosen.getColor(R.color.anythink_37BD7B), latestTab.getCurrentTextColor());
        assertEquals(chosen.getColor(R.color.anythink_77E0AA), hottestTab.getCurrentTextColor());

        click(chosen, R.id.iv_back);
        assertTrue(chosen.isFinishing());
    }
}
