// Stand-in for the template renderer's entry. A template renderer is not rebuilt: there is
// nothing to download, and an item renders a plain view.
package com.tuya.android.mist.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.android.mist.flex.MistItem;

import java.util.List;

public class MistCore {

    private static final MistCore INSTANCE = new MistCore();

    public static MistCore getInstance() {
        return INSTANCE;
    }

    public void downloadTemplate(Context context, Env env, List<TemplateModel> models) {
    }

    public MistItem createMistItem(Context context, TemplateModel model, Env env, JSONObject data) {
        return new MistItem(model);
    }
}
