/*
 * Bottom sheet that shows one short URL in detail: the styled short form, the long URL, a QR code,
 * copy and share buttons, and an optional statistics button. The entry travels in the fragment
 * arguments as a Serializable, and onCreateView reads it back before populateViews fills the
 * inflated layout. The button listeners get the entry through getShortURL and the context through
 * getContext. onCreateDialog supplies a BottomSheetDialog styled with getDialogTheme.
 */
package com.daldevia.urlshortener.ui.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.daldevia.urlshortener.Ids;
import com.daldevia.urlshortener.R;
import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.utils.UrlHelper;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShortURLDetailsDialog extends BottomSheetDialogFragment {
    /**
     * Emptied in onDestroyView through clearViewCache whenever it exists.
     */
    private HashMap viewCache;
    /**
     * Root of the inflated layout, set in onCreateView. Every view lookup in populateViews and
     * generateQrCode goes through it and throws if it is still null.
     */
    public View mView;
    private ShortURL shortURL;

    public int getDialogTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The fragment manager rebuilds the sheet through this after a rotation or a restore;
     * onCreateView then reads the short URL back from the arguments.
     */
    public ShortURLDetailsDialog() {
    }

    /**
     * Keeps the entry both in the field and in the arguments bundle, so it survives the fragment
     * being recreated through the no-argument constructor.
     */
    public ShortURLDetailsDialog(ShortURL shortURL) {
        this.shortURL = shortURL;
        Bundle arguments = new Bundle();
        arguments.putSerializable("shortURL", shortURL);
        setArguments(arguments);
    }

    public final ShortURL getShortURL() {
        return this.shortURL;
    }

    /**
     * Encodes the text as a 150 by 150 QR matrix and draws it as a bitmap into the QR image view.
     * If encoding fails with WriterException, the stack trace is printed, no bitmap is set, and
     * the sheet still opens.
     */
    private final void generateQrCode(String str) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, 150, 150);
            Bitmap bitmap = new BarcodeEncoder().createBitmap(matrix);
            View view = this.mView;
            if (view != null) {
                ((AppCompatImageView) view.findViewById(Ids.image_qrcode)).setImageBitmap(bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the views in this order: the short text styled by UrlHelper, the long text, the
     * statistics button depending on the service, the copy and share handlers, and the QR code
     * last.
     */
    private final void populateViews() {
        View view = this.mView;
        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(Ids.text_short);
            appCompatTextView.setText(UrlHelper.Companion.styleShortUrl(this.shortURL.getShort()));
            View view2 = this.mView;
            if (view2 != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view2.findViewById(Ids.text_long);
                appCompatTextView2.setText(this.shortURL.getLong());
                // The stats button is shown with a handler only when the service has statistics.
                // Otherwise it is hidden and gets no handler.
                if (this.shortURL.getService().getStatistics()) {
                    View view3 = this.mView;
                    if (view3 != null) {
                        MaterialButton materialButton = (MaterialButton) view3.findViewById(Ids.btn_stats);
                        materialButton.setVisibility(View.VISIBLE);
                        View view4 = this.mView;
                        if (view4 != null) {
                            ((MaterialButton) view4.findViewById(Ids.btn_stats)).setOnClickListener(new StatsButtonClickListener(this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                        throw null;
                    }
                } else {
                    View view5 = this.mView;
                    if (view5 != null) {
                        MaterialButton materialButton2 = (MaterialButton) view5.findViewById(Ids.btn_stats);
                        materialButton2.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                        throw null;
                    }
                }
                View view6 = this.mView;
                if (view6 != null) {
                    ((MaterialButton) view6.findViewById(Ids.btn_copy)).setOnClickListener(new UrlCopyClickListener(this));
                    View view7 = this.mView;
                    if (view7 != null) {
                        ((MaterialButton) view7.findViewById(Ids.btn_share)).setOnClickListener(new ShareButtonClickListener(this));
                        // The QR code encodes the plain short form, the same text that is shown
                        // styled in the short-URL view.
                        generateQrCode(this.shortURL.getShort());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base call's return value is dropped; the view inflated here is the one the fragment
        // shows.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.dialog_short_details, viewGroup, false);
        this.mView = inflate;
        // The entry is always reloaded from the arguments, even when the constructor already set
        // the field, so a recreated fragment ends up with the same entry.
        this.shortURL = (ShortURL) getArguments().getSerializable("shortURL");
        populateViews();
        View view = this.mView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // requireContext throws if the fragment is not attached when the dialog is built.
        return new BottomSheetDialog(requireContext(), getDialogTheme());
    }

    @Override
    public void onDestroyView() {
        // The cached view references are released together with the view.
        super.onDestroyView();
        clearViewCache();
    }
}
