package com.daldevia.urlshortener.injection.module;

import android.content.ClipboardManager;
import android.content.Context;

public final class ApiModule {
  public static final ApiModule INSTANCE = new ApiModule();

  private ApiModule() {
  }

  /**
   * The system clipboard of whatever context is passed in.
   */
  public static final ClipboardManager provideClipboardManager(Context context) {
    return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  }
}
