/*
 * JUnit checks of imposing constraints on a model and solving them with FindAll. Setting
 * Settings.defaultInterval to 0 through 50 here affects every later solve in the process.
 */
package reqt

import org.junit.Test
import org.junit.Assert._

class SolverTest {
  val (s, r1, r2) = (Stakeholder("s"), Requirement("r1"), Requirement("r2"))
  val m = Model(s has (Prio(2), Submodel(Model(r1 has Prio(3)))), r1 has (), r2 has ())
  jacop.Settings.defaultInterval = Interval(0, 50)

  def solve(cs: Constr[Int]*) = m.impose(cs.toVector).solve(FindAll, Some(10), None)

  @Test def imposeAndSolve() {
    // Worked: 3 times 2 gives r1's Prio 6, and 6 plus x of 4 gives r2's Prio 10. The 3 and 2 match
    // the values already in the model.
    val (solved, result) = solve(XmulYeqZ(s ! r1 ! Prio, s ! Prio, r1 ! Prio), XeqC(Var("x"), 4), SumEq(Seq(r1 ! Prio, Var("x")), r2 ! Prio))
    assertEquals(1, result.solutionCount)
    assertEquals(Map(Var(s ! r1 ! Prio) -> 3, Var(s ! Prio) -> 2, Var(r1 ! Prio) -> 6, Var("x") -> 4, Var(r2 ! Prio) -> 10), result.solutionMap(0))
    assertEquals(6, solved(r1 ! Prio))
    assertEquals(10, solved(r2 ! Prio))
    assertEquals(3, solved(s ! r1 ! Prio))
  }

  @Test def solutions() {
    // r1 is 1 and must be both above and below r2, so no solution exists.
    assertEquals(None, solve(XeqC(r1 ! Prio, 1), XgtY(r2 ! Prio, r1 ! Prio), XgtY(r1 ! Prio, r2 ! Prio))._2.solutionsOption)
    // The model already gives s Prio 2, so requiring 3 yields no solution.
    assertEquals(None, solve(XeqC(s ! Prio, 3))._2.solutionsOption)
    val (_, result) = solve((r1 ! Prio) :: Interval(1, 3), (r2 ! Prio) :: Interval(1, 3), XgtY(r1 ! Prio, r2 ! Prio))
    assertEquals(Set((2, 1), (3, 1), (3, 2)), (0 until result.solutionCount).map(i => result.solutionMap(i)).map(s => (s(r1 ! Prio), s(r2 ! Prio))).toSet)
    assertEquals(3, m.impose(Vector((r1 ! Prio) :: Interval(1, 5))).solve(FindAll, None, Some(3))._2.solutionCount)
    // An empty sum forces r2's Prio to 0.
    assertEquals(0, solve(SumEq(Seq(), r2 ! Prio))._1(r2 ! Prio))
  }
}
