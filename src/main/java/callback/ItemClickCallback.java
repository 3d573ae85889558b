package callback;

import all.language.translator.hub.chinesetohinditranslator.LearnSentenceActivity;
import all.language.translator.hub.chinesetohinditranslator.SubcategoryActivity;
import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;

import android.content.Intent;

import app.translate.GrammarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import translate.GrammarSelection;

/**
 * A tap on a row of the grammar lists, given the row's text: 2 (sentence screen) keeps the chosen
 * category and opens its subcategories, 3 (subcategory screen) keeps the chosen subcategory and
 * opens its texts. Each tap counts toward the screen's ads.
 */
public final class ItemClickCallback implements Function1<String, Unit> {
    public final int type;
    public final Object activity;

    public ItemClickCallback(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Unit invoke(String item) {
        // Any type other than 2 is taken as the subcategory screen, so activity must then be a
        // SubcategoryActivity or the cast fails.
        switch (type) {
            case 2: {
                LearnSentenceActivity screen = (LearnSentenceActivity) activity;
                // The new intent carries no extras; the choice reaches the next screen only
                // through this static, so it is set before the start.
                GrammarSelection.title = item;
                screen.startActivity(new Intent(screen, SubcategoryActivity.class));
                screen.updateAdCounter();
                break;
            }
            default: {
                SubcategoryActivity screen = (SubcategoryActivity) activity;
                GrammarData.subcategory = item;
                screen.startActivity(new Intent(screen, TextDetailsActivity.class));
                screen.handleAdCounter();
            }
        }
        return Unit.INSTANCE;
    }
}
