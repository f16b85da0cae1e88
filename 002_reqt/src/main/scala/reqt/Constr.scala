/*
 * A constraint over variables; Model.impose binds each variable whose Ref holds an Int.
 */
package reqt

trait Constr[+T] {
  def variables: Seq[Var[T]]
}
