// Stand-in for Compose's @Preview annotation (ui-tooling-preview is not served by the registry). It only marks
// composables for an IDE's preview pane and does nothing at run time.
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Preview {
    boolean showSystemUi() default false;
}
