/*
 * Mutable solver defaults, one copy for the whole process: each JaCoP variable's domain, the
 * search type and the selection heuristics.
 */
package reqt.jacop

import org.jacop.core.IntVar
import org.jacop.search._
import reqt._

object Settings {
  /**
   * The domain of every variable.
   */
  var defaultInterval = Interval(-1000, 1000)
  var defaultObjective: SearchType = Satisfy
  var defaultValueSelection: Indomain[IntVar] = new IndomainMin[IntVar]
  var defaultVariableSelection: ComparatorVariable[IntVar] = new SmallestDomain[IntVar]
}
