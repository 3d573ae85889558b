package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The banner row of an AI chat (item_admob_banner), shown while a reply is awaited. The screens and
 * the adapter clear the pending messages of {@code handler}, the row's main-thread handler, when
 * the row goes away.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public AdViewHolder(ChatMessageAdapter adapter, View view) {
        super(view);
        adContainer = view.findViewById(R.id.ad_container);
        context = adapter.context;
    }
}
