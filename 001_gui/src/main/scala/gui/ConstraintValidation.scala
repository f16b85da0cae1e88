/*
 * Checks whether a container's model is consistent by turning its constraints into a JaCoP store
 * and running propagation only, with no search. The text of the failing constraint is kept for the
 * next getInconsistent call.
 */
package gui
import reqt._

object ConstraintValidation 
{
  /**
   * Empty after a consistent check, otherwise the failed constraint's text; only isConsistent sets
   * it.
   */
  var recentlyFailed = "";
  
  /**
   * @return True if the model is consistent
   */
  def isConsistent(container: ModelContainer) : Boolean = {
    val m = container.model;
    val constraints = m.impose(m.constraintsAll).cs
    val solver = new jacop.Solver(constraints, jacop.Settings.defaultObjective, None, None, jacop.Settings.defaultValueSelection, jacop.Settings.defaultVariableSelection, None)
    val store = new org.jacop.core.Store
    val vs = solver.distinctVars(constraints)
    val cs = solver.collectConstr(constraints)
    val intVarMap: Map[reqt.Var[Int], org.jacop.core.IntVar] = vs.map(v => (v, solver.varToJIntVar(v, store))).toMap
    cs.foreach(c => store.impose(solver.toJCon(c, store, intVarMap)))
    // Propagation can report false while a full search is never run, so true does not promise that
    // a solution exists.
    val cons = store.consistency()
    if(cons)
      recentlyFailed = ""
    else
      recentlyFailed = store.recentlyFailedConstraint.toString
    cons
  }
  def getInconsistent = recentlyFailed;
}
