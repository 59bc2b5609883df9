package unnamed

/** Fetches the customer's telemedicine plans; callers pick the page. */
class GetTelemedicineHistoryUseCase(val addonsService: AddonsApi)
