/*
 * Defines the states that queued work reports. SUCCESS and IN_PROGRESS are single shared
 * instances, and Failure carries its cause. Each state has a readable toString.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface WorkResult {
    abstract class ResultState {
        public static final class Success extends ResultState {
            @NonNull
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends ResultState {
            public final Throwable cause;

            public Failure(@NonNull Throwable cause) {
                this.cause = cause;
            }

            @NonNull
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("FAILURE (");
                // A cause with no message prints as "FAILURE (null)".
                sb.append(cause.getMessage());
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class InProgress extends ResultState {
            @NonNull
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
    }

    /**
     * The same instance is reused for every success, so one object stands for all successful
     * results.
     */
    ResultState.Success SUCCESS_RESULT = new ResultState.Success();
    ResultState.InProgress IN_PROGRESS_RESULT = new ResultState.InProgress();
}
