package auth

/** The result of a passed fingerprint check. */
class AuthResult
