// Stand-in for the host program's API, not the host itself.
package star.assistant.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import star.assistant.Task;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarAssistant {
    String display();

    String desc();

    Class<? extends Task>[] outline();
}
