/*
 * Checks that AllContactAdapter fills contact rows correctly. Three contacts are rendered through
 * getView: two share the letter A and one has B. The test then reads back each row's name, letter
 * header, member icon and checked icon. The letter header is expected only on the first row of
 * each letter group, and the member icon only on the contact whose code is "1". The second call
 * passes the first row back as convertView, so it also shows that a reused row has its header and
 * icon hidden again rather than left visible.
 */
package com.example.swp.suiyiliao.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AllContactAdapterTest {

    /**
     * Sets only the fields the rows are checked against. The first contact's code "1" goes with a
     * visible member icon below; the "0" contacts go with a hidden one.
     */
    private static QueryPhoneSystemUserBean contact(String name, String letter, String code) {
        QueryPhoneSystemUserBean bean = new QueryPhoneSystemUserBean();
        bean.setName(name);
        bean.setSortLetter(letter);
        bean.setCode(code);
        return bean;
    }

    @Test
    public void rowsShowTheLetterOnceAGroupAndTheMemberIcon() {
        List<QueryPhoneSystemUserBean> data = new ArrayList<>();
        data.add(contact("安娜", "A", "1"));
        data.add(contact("艾伦", "A", "0"));
        data.add(contact("白雪", "B", "0"));
        AllContactAdapter adapter = new AllContactAdapter(RuntimeEnvironment.getApplication(), data, R.layout.item_contact);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View first = adapter.getView(0, null, parent);
        assertEquals("安娜", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_letter).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_member).getVisibility());

        // The recycled row is filled again for the next position.
        View second = adapter.getView(1, first, parent);
        assertEquals("艾伦", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_letter).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_member).getVisibility());

        // Position 2 starts a new letter group, so its header must read B; the checked icon is
        // expected hidden when nothing has been selected.
        View third = adapter.getView(2, null, parent);
        assertEquals("B", ((TextView) third.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals(View.GONE, third.findViewById(R.id.iv_checked).getVisibility());
    }
}
