/*
 * Checks that SuggestActivity sends nothing and stays open when the suggestion is empty. Once text
 * is typed, the character counter updates, and submitting stores the text as the backend's first
 * feedback entry, shows a toast and finishes the screen.
 */
package com.elbetia.ruzhisheng.module.user;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SuggestTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void emptySuggestionSendsNothingThenTextIsSentAndCounted() {
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        suggest.findViewById(R.id.submit).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(suggest.isFinishing());

        suggest.getBinding().suggest.setText("还款提醒再早一天");
        // Flushing pending bindings pushes the typed text into the model, so the counter is
        // current before it is read.
        suggest.getBinding().executePendingBindings();
        // The eight characters typed count against a limit of 200, giving "8/200".
        assertEquals("8/200", suggest.getBinding().getXmlmodel().getNumber().get());
        suggest.findViewById(R.id.submit).performClick();
        ServerRule.waitFor(suggest::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = rule.server.backend.accountCalls.feedback.get(0);
        assertEquals("还款提醒再早一天", sent.get("content"));
    }
}
