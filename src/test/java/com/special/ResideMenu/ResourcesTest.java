/*
 * Checks under Robolectric that every generated R constant resolves to a resource name matching
 * its nested class and field, and that the menu layouts inflate with the expected views. The
 * layout test inflates each layout through inflate and uses find to assert that each id exists and
 * has the expected view type. assertMenu builds on find to check that a menu list sits directly
 * inside its scroll view and stacks vertically.
 */
package com.special.ResideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesItsResource() throws IllegalAccessException {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The expected name joins the package, the nested class's simple name as resource
                // type, and the field name, so R.id.tv_title must resolve to
                // "com.special.ResideMenu:id/tv_title".
                String expected = "com.special.ResideMenu:" + type.getSimpleName() + "/" + field.getName();
                // getInt(null) works because the R fields are static ints.
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total must equal this sum, so adding or removing any R field fails the test until
        // the sum is updated.
        assertEquals(661 + 2 + 9 + 5 + 1, count);
    }

    @Test
    public void everyLayoutInflatesWithItsViews() {
        for (int layout : new int[] {R.layout.residemenu_item, R.layout.residemenu_recycler_item}) {
            View item = inflate(layout);
            find(item, R.id.iv_icon, ImageView.class);
            find(item, R.id.tv_title, TextView.class);
        }
        for (int layout : new int[] {R.layout.residemenu_custom_left_scrollview,
                R.layout.residemenu_custom_right_scrollview}) {
            find(inflate(layout), R.id.sv_menu_holder, ScrollView.class);
        }

        View custom = inflate(R.layout.residemenu_custom);
        find(custom, R.id.iv_background, ImageView.class);
        // The shadow image must also get a drawable from the layout.
        assertNotNull(find(custom, R.id.iv_shadow, ImageView.class).getDrawable());
        assertMenu(custom, R.id.sv_left_menu, R.id.layout_left_menu);
        assertMenu(custom, R.id.sv_right_menu, R.id.layout_right_menu);
    }

    private View inflate(int layout) {
        // A null parent returns the layout's root view without attaching it.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    private static <T extends View> T find(View root, int id, Class<T> viewClass) {
        View view = root.findViewById(id);
        // The resource name serves as the failure message, and cast throws ClassCastException when
        // the view has the wrong type.
        assertNotNull(root.getResources().getResourceName(id), view);
        return viewClass.cast(view);
    }

    private static void assertMenu(View root, int scrollId, int menuId) {
        LinearLayout menu = find(root, menuId, LinearLayout.class);
        // assertSame demands that the scroll view is the direct parent, not just an ancestor.
        assertSame(find(root, scrollId, ScrollView.class), menu.getParent());
        assertEquals(LinearLayout.VERTICAL, menu.getOrientation());
    }
}
