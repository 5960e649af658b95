/*
 * Tests StrUtil's string helpers. secString and unSecString are checked to undo each other.
 * secString2 is checked to equal secString of the secString'd text wrapped in a fixed prefix and
 * suffix. getLastStringWithOutDot is checked to return what follows the last dot, and format to
 * resolve a string resource.
 */
package com.tuya.smart.utils;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrUtilTest {

    @Test
    public void secStringAndUnSecStringUndoEachOther() {
        assertEquals("a!", StrUtil.secString("az"));
        assertEquals("az", StrUtil.unSecString("a!"));
        String text = "SmartHome2026xyzXYZ";
        assertEquals(text, StrUtil.unSecString(StrUtil.secString(text)));
        // The expected value nests two secString calls: the inner one on the text, the outer one
        // on the fixed prefix, that result and the fixed suffix joined.
        assertEquals(StrUtil.secString("1ha4@6" + StrUtil.secString(text) + "!+A|"), StrUtil.secString2(text));
    }

    @Test
    public void lastStringWithOutDotAndFormat() {
        assertEquals("c", StrUtil.getLastStringWithOutDot("a.b.c"));
        // A trailing dot yields "", and a string with no dot comes back whole.
        assertEquals("", StrUtil.getLastStringWithOutDot("a."));
        assertEquals("abc", StrUtil.getLastStringWithOutDot("abc"));
        // The extra argument 1 leaves the resolved text "Save" unchanged.
        assertEquals("Save", StrUtil.format(RuntimeEnvironment.getApplication(), R.string.toolbar_save, 1));
    }
}
