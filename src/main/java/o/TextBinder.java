/*
 * Writes the privacy dialog's message into a TextView: the agreement and privacy names are links in
 * the accent colour, each opening JuheWebViewActivity on the address the ad SDK was configured with.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evvorio.anmiansleepbox.JuheWebViewActivity;
import com.wbyazta.sdk.core.JuheAdConfig;
import com.wbyazta.sdk.core.JuheAdSdk;

public final class TextBinder {
    public static final TextBinder INSTANCE = new TextBinder();

    private TextBinder() {
    }

    /** messageRes holds %1$s for the agreement name and %2$s for the privacy name. */
    public void bind(TextView view, Context context, int colorRes, String agreement, String privacy, int messageRes) {
        String message = context.getString(messageRes, agreement, privacy);
        JuheAdConfig config = JuheAdSdk.Companion.getInstance().getConfig();
        int color = context.getColor(colorRes);
        SpannableStringBuilder text = new SpannableStringBuilder(message);
        link(text, message.indexOf(agreement), agreement, config.getAgreementUrl(), color);
        link(text, message.indexOf(privacy), privacy, config.getPrivacyUrl(), color);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableStringBuilder text, int start, String title, String url, int color) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.getContext().startActivity(new Intent(widget.getContext(), JuheWebViewActivity.class)
                        .putExtra("extra_url", url).putExtra("extra_title", title));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
