package functions;

/**
 * Marks a class that answers whether its feature can run here (AnswersHelper.isSupportedRuntime).
 */
public interface Checker {
}
