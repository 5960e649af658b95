// Stand-in for a template renderer's item: it renders a plain view naming its template.
package com.tuya.android.mist.flex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.android.mist.api.TemplateModel;

public class MistItem {

    private final TemplateModel mModel;
    private TextView mView;

    public MistItem(TemplateModel model) {
        mModel = model;
    }

    public void buildDisplayNode() {
    }

    public View render(Context context, ViewGroup parent) {
        if (mView == null) {
            mView = new TextView(context);
            mView.setText(mModel.getName());
        }
        return mView;
    }

    public void clear() {
        mView = null;
    }
}
