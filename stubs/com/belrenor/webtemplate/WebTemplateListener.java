// Stand-in for the belrenor SDK's H5-template load listener, not carried in this app.
package com.belrenor.webtemplate;

import com.belrenor.error.ErrorInfo;

public interface WebTemplateListener {
    void onTemplateLoaded();

    void onTemplateFailed(ErrorInfo error);
}
