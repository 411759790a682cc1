/*
 * Obtains a ClipboardManager for a Context by delegating to ApiModule.provideClipboardManager, and
 * rejects a null result with a NullPointerException carrying the provider message.
 */
package com.daldevia.urlshortener.injection.module;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClipboardManagerFactory implements Factory<ClipboardManager> {
  public static ClipboardManager provideClipboardManager(Context context) {
    ClipboardManager clipboard = ApiModule.provideClipboardManager(context);
    Preconditions.checkNotNull(clipboard, "Cannot return null from a non-@Nullable @Provides method");
    return clipboard;
  }
}
