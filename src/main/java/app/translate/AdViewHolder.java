package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The banner row of an AI chat (item_admob_banner), shown while a reply is awaited. The adapter
 * posts the row's banner load to {@code handler}, the row's main-thread handler; the screens and the
 * adapter clear its pending messages when the row goes away.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;
    /**
     * Bound to the main looper, so a banner load posted here runs on the UI thread whichever
     * thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public AdViewHolder(ChatMessageAdapter adapter, View view) {
        super(view);
        adContainer = view.findViewById(R.id.ad_container);
        // Taken from the adapter, so the banner row shares the adapter's context.
        context = adapter.context;
    }
}
