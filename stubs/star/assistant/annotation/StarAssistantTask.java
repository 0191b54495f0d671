// Stand-in for the host program's API, not the host itself.
package star.assistant.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import star.assistant.Task;
import star.assistant.ui.FunctionTaskController;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarAssistantTask {
    String display();

    String contentPath();

    Class<? extends FunctionTaskController> controller();

    Task.TaskState state() default Task.TaskState.ENABLED;
}
