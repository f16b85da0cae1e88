/*
 * Runs PrioritizationGeneration directly on hand-built models, without the window, and checks the
 * solutions it stores. The cases are a weighted sum over stakeholders, leaving a method out for
 * one stakeholder, a dropped requirement, RUHE urgencies, and the error raised when two methods
 * contradict each other.
 */
package gui

import java.util.HashMap
import org.junit.Test
import org.junit.Assert._
import reqt._
import scala.collection.mutable.HashSet

class PrioritizationTest {
  val (s1, s2) = (Stakeholder("s1"), Stakeholder("s2"))
  val reqs = Seq(Requirement("r1"), Requirement("r2"), Requirement("r3"))

  /** A stakeholder's priorities of each requirement under a method, in its Subdomain("Prio"). */
  def method(m: Any, attrs: Seq[Element]*) = Subdomain(m.toString) has Submodel(Model(reqs.zip(attrs).map { case (r, a) => r has (a: _*) }: _*))
  def prios(methods: (Key, NodeSet)*) = Submodel(Model(Subdomain("Prio") has Submodel(Model(methods: _*))))

  def prioritize(model: Model, notUsed: (Entity, Any)*) = {
    // The requirements are put in first, so ++ keeps any attributes that model gives them.
    val container = new ModelContainer(Model(reqs.map(_.has()): _*) ++ model)
    val notUsedMethods = new HashMap[String, HashSet[String]]
    // HashMap.put replaces, so each stakeholder leaves out one method: the last one given for it.
    for ((s, m) <- notUsed) notUsedMethods.put(s.id, HashSet(m.toString))
    // A 10-second time limit and at most 5 solutions; weightedSum expects exactly five.
    PrioritizationGeneration.prioritization(container, notUsedMethods, 10, 5)
    container
  }
  def solutions(c: ModelContainer) = c.model(Subdomain(PRIORITIZATIONS.toString) ! Submodel).entities.toList
    .map(d => c.model(Subdomain(PRIORITIZATIONS.toString) ! d ! Submodel))

  val weighted = Model(
    s1 has (Prio(2), prios(method(DOLLAR, Seq(Prio(10)), Seq(Prio(20)), Seq(Prio(30))))),
    s2 has (Prio(1), prios(method(ORDINAL, Seq(Prio(1)), Seq(Prio(3)), Seq(Prio(2))))))

  @Test def weightedSum() {
    val c = prioritize(weighted)
    assertEquals((0 until 5).map(i => Subdomain("Solution #" + i)), c.model(Subdomain(PRIORITIZATIONS.toString) ! Submodel).entities.toList)
    for (s <- solutions(c); r <- reqs) {
      // s1 weighs 2 and s2 weighs 1, so r1 under the first solution totals 2 * 10 plus s2's
      // ordinal value.
      assertEquals(s(r ! Prio), 2 * s(s1 ! r ! Prio) + s(s2 ! r ! Prio))
      // ORDINAL values of 1, 3 and 2 rank r2 above r3 above r1, which every solution must keep.
      assertTrue(s(s2 ! reqs(1) ! Prio) > s(s2 ! reqs(2) ! Prio) && s(s2 ! reqs(2) ! Prio) > s(s2 ! reqs(0) ! Prio))
    }
    assertEquals(Seq(10, 20, 30), reqs.map(r => solutions(c).head(s1 ! r ! Prio)))
  }

  @Test def methodsAndStatus() {
    // ORDINAL left out for s2: its priorities need no order.
    val free = solutions(prioritize(weighted, s2 -> ORDINAL)).head
    assertEquals(1, reqs.map(r => free(s2 ! r ! Prio)).distinct.size)
    // A requirement that s1 dropped gets 0 from s1.
    val dropped = solutions(prioritize(Model(s1 has (Prio(1), prios(method(DOLLAR, Seq(), Seq(Prio(4)), Seq(Prio(6)))))).updated(s1 ! reqs(0) ! Status, DROPPED))).head
    assertEquals(Seq(0, 4, 6), reqs.map(r => dropped(r ! Prio)))
    // RUHE: the priority and the urgencies of a requirement.
    val ruhe = Model(s1 has (Prio(1), prios(method(RUHE, Seq(Prio(5), Submodel(Model(Subdomain("release") has Urgency(3)))), Seq(Prio(1)), Seq(Prio(2))))))
    val solved = solutions(prioritize(ruhe)).head
    assertEquals(5, solved(reqs(0) ! Prio))
    assertEquals(3, solved(s1 ! reqs(0) ! Subdomain("release") ! Urgency))
  }

  @Test def contradiction() {
    val c = new ModelContainer(Model(s1 has (Prio(1), prios(method(DOLLAR, Seq(Prio(10)), Seq(Prio(20)), Seq(Prio(30))), method(ORDINAL, Seq(Prio(3)), Seq(Prio(2)), Seq(Prio(1)))))))
    // The run gets null for notUsedMethods and is expected to throw before storing any solution.
    val message = try { PrioritizationGeneration.prioritization(c, null, 10, 5); "" } catch { case e: Exception => e.getMessage }
    assertTrue(message, message.startsWith("ORDINAL caused inconsistency") && message.contains("stakeholder s1"))
    assertTrue(solutions(c).isEmpty)
  }
}
