package app.tasks

/**
 * Empty implementation of the Spec interface; it compiles only while Spec has no abstract members.
 */
class SpecHolder : Spec
