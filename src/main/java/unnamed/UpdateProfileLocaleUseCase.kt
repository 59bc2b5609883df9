package unnamed

/**
 * Gives the profile's locale call to the login and the language setting.
 */
class UpdateProfileLocaleUseCase(val profileService: CommonApi)
