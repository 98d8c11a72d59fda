/*
 * Enumerates two kinds, TASK and VISIT, with an empty implicitly private constructor.
 */
package norrizo.app.Fragments.Task.TaskDetails.TimeLogs;

public enum TimeLogTabFor {
    TASK,
    VISIT;

    TimeLogTabFor() {
    }

}
