/*
 * Static one-call wrappers over platform APIs. The messaging helpers build a style from a user
 * Person and timestamped messages, and the others set a semantic action, stop an animated drawable
 * from repeating, or set a text line height.
 */
package app.notification;

import android.app.Notification;
import android.app.Person;
import android.graphics.drawable.AnimatedImageDrawable;
import android.widget.TextView;

public abstract class NotificationHelper {

    public static void setSemanticAction(
            Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }

    public static void setGroupConversation(
            Notification.MessagingStyle style, boolean isGroup) {
        style.setGroupConversation(isGroup);
    }

    public static Notification.MessagingStyle.Message createMessage(
            CharSequence text, long timestamp, Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static Notification.MessagingStyle createMessagingStyle(Person user) {
        return new Notification.MessagingStyle(user);
    }

    public static Person.Builder createPersonBuilder() {
        return new Person.Builder();
    }

    public static void disableRepeat(AnimatedImageDrawable drawable) {
        // A repeat count of 0 plays the animation once with no repeats.
        drawable.setRepeatCount(0);
    }

    public static void setDefaultLineHeight(TextView textView) {
        // The 10 is in pixels and is not scaled by density.
        textView.setLineHeight(10);
    }

}
