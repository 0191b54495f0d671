// Stand-in for the host program: a console that does the host's part for an assistant, not the host itself.
package star.assistant.ui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import star.assistant.Condition;
import star.assistant.SimulationAssistant;
import star.assistant.Task;
import star.assistant.annotation.StarAssistant;
import star.assistant.annotation.StarAssistantTask;
import star.common.Simulation;

/**
 * Opens an assistant on a new simulation, shows its tasks' pages and runs the actions typed, one a
 * line: java star.assistant.ui.AssistantConsole SimpleBranchAssistant
 */
public class AssistantConsole {
    private static final Pattern ACTION = Pattern.compile("<a href=\"staraction:(\\w+)\">.*?</a>");

    private final Simulation simulation = new Simulation();
    private final SimulationAssistant assistant;
    private final String display;
    private final List<Task> outline = new ArrayList<Task>();
    private final Map<Task, FunctionTaskController> controllers = new HashMap<Task, FunctionTaskController>();
    private final Map<Task, String> pages = new HashMap<Task, String>();

    public AssistantConsole(String assistantClass) throws ReflectiveOperationException {
        Class<?> type = Class.forName(assistantClass);
        assistant = (SimulationAssistant) type.newInstance();
        StarAssistant annotation = type.getAnnotation(StarAssistant.class);
        display = annotation.display();
        for (Class<? extends Task> taskClass : annotation.outline()) {
            Task task = taskClass.newInstance();
            outline.add(task);
            join(task);
        }
    }

    /** Creates the task's controller on the task itself and joins it, its conditions and its subtasks. */
    private void join(Task task) throws ReflectiveOperationException {
        StarAssistantTask annotation = task.getClass().getAnnotation(StarAssistantTask.class);
        FunctionTaskController controller = annotation.controller().getConstructor(task.getClass()).newInstance(task);
        controller.join(simulation, assistant.getTaskLookup());
        controllers.put(task, controller);
        pages.put(task, new Scanner(getClass().getClassLoader().getResourceAsStream(annotation.contentPath()), "UTF-8")
                .useDelimiter("\\A").next());
        for (Condition<?> condition : task.getPreconditions()) {
            condition.setTaskLookup(assistant.getTaskLookup());
        }
        for (Condition<?> condition : task.getPostconditions()) {
            condition.setTaskLookup(assistant.getTaskLookup());
        }
        for (Task subtask : task.getSubtasks()) {
            join(subtask);
        }
    }

    public SimulationAssistant getAssistant() {
        return assistant;
    }

    public List<Task> getOutline() {
        return outline;
    }

    /** The tasks that are not hidden, each with its indent, a parent before its subtasks. */
    private Map<Task, String> shown(List<Task> tasks, String indent, Map<Task, String> into) {
        for (Task task : tasks) {
            if (task.getState() != Task.TaskState.HIDDEN) {
                into.put(task, indent);
                shown(task.getSubtasks(), indent + "    ", into);
            }
        }
        return into;
    }

    private static List<String> actions(String page) {
        List<String> actions = new ArrayList<String>();
        for (Matcher link = ACTION.matcher(page); link.find(); ) {
            actions.add(link.group(1));
        }
        return actions;
    }

    public String outline() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<Task, String> entry : shown(outline, "", new LinkedHashMap<Task, String>()).entrySet()) {
            String indent = entry.getValue();
            String page = pages.get(entry.getKey());
            String text = ACTION.matcher(page.replaceAll("(?s).*<body>|</body>.*", "")).replaceAll("")
                    .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            out.append(indent).append("* ").append(entry.getKey().getClass().getAnnotation(StarAssistantTask.class).display())
                    .append("\n").append(indent).append("  ").append(text)
                    .append("\n").append(indent).append("  Actions: ").append(actions(page)).append("\n");
            conditions(out, indent + "  Precondition ", entry.getKey().getPreconditions());
            conditions(out, indent + "  Postcondition ", entry.getKey().getPostconditions());
        }
        return out.toString();
    }

    private static void conditions(StringBuilder out, String prefix, Collection<? extends Condition<?>> conditions) {
        for (Condition<?> condition : conditions) {
            out.append(prefix).append(condition.getSatisfyingObject() != null ? "[holds] " : "[does not hold] ")
                    .append(condition.getDesc()).append("\n");
        }
    }

    /** Runs the action on the controller of the shown task whose page offers it, if its preconditions hold. */
    public String run(String action) throws ReflectiveOperationException {
        for (Task task : shown(outline, "", new LinkedHashMap<Task, String>()).keySet()) {
            if (actions(pages.get(task)).contains(action)) {
                for (Condition<?> condition : task.getPreconditions()) {
                    if (condition.getSatisfyingObject() == null) {
                        return "Not run: the precondition \"" + condition.getDesc() + "\" does not hold.";
                    }
                }
                FunctionTaskController controller = controllers.get(task);
                controller.getClass().getMethod(action).invoke(controller);
                List<String> shown = controller.takeShown();
                shown.add(0, "Ran " + action + ".");
                return String.join("\n", shown);
            }
        }
        return "No shown page offers the action \"" + action + "\".";
    }

    public static void main(String[] args) throws Exception {
        AssistantConsole console = new AssistantConsole(args[0]);
        System.out.println(console.display);
        System.out.print(console.outline());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            System.out.println(console.run(line.trim()));
            System.out.print(console.outline());
        }
    }
}
