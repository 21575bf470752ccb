package app.messages2

/** The shrunk build's holder of an adapter's lambdas, by kind (IntClickHandler keeps one; nothing reads it). */
class ServiceFactory(val kind: Int)
