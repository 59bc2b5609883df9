/*
 * Wraps a LosService so it can be injected as a single dependency.
 */
package unnamed

class SubmitQuestionnaireUseCase(val losService: LosService)
