package reqt

/**
 * A constraint variable, named by a String or standing for the attribute at a Ref.
 */
case class Var[+T](ref: Any)
