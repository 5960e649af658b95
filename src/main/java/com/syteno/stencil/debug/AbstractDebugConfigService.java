/*
 * An abstract MicroService whose subclasses must supply an environment tag and config, a pair of
 * H5 URL strings, an ApiUrlProvider built from a Context, and saving of text content under a
 * domain.
 */
package com.syteno.stencil.debug;

import android.content.Context;

import androidx.core.util.Pair;

import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.api.service.MicroService;
import com.syteno.stencil.app.ApiConfig;

public abstract class AbstractDebugConfigService extends MicroService {

    public abstract String getEnvTag();

    public abstract ApiConfig.EnvConfig getEnv();

    public abstract void saveDebugFile(String domain, String content, boolean isAppend);

    public abstract Pair<String, String> getH5Url();

    public abstract ApiUrlProvider getApiUrlProvider(Context context);
}
