package app.auth2

/** The social sign-in screen of ViewModelLazyFactory 14 is this package's SocialAuthFragment. */
typealias SocialLoginFragment = SocialAuthFragment

/** Its view model, SocialAuthViewModel. */
typealias SocialLoginViewModel = SocialAuthViewModel
