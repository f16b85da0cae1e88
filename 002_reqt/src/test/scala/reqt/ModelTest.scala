/*
 * JUnit checks of Model queries, paths into nested submodels, merging and keys, all on one model
 * m. In m, r1 with Prio 5 sits inside s1's Submodel under d, while the top-level r1 has no Prio.
 * So a path and a top-level query see different values. A missing attribute reads as its kind's
 * default.
 */
package reqt

import org.junit.Test
import org.junit.Assert._

class ModelTest {
  val (s1, s2, r1, r2, d) = (Stakeholder("s1"), Stakeholder("s2"), Requirement("r1"), Requirement("r2"), Subdomain("d"))
  val m = Model(
    s1 has (Prio(2), Gist("buyer"), Submodel(Model(d has Submodel(Model(r1 has Prio(5)))))),
    s2 has Prio(1),
    r1 has (Gist("fast"), Status(DROPPED)),
    r2 has ())

  @Test def query() {
    assertEquals(Model(s2 has Prio(1)), m / s2)
    assertEquals(Set(s1, s2), (m / Stakeholder).entities)
    assertEquals(Set(r1, r2), m entitiesOfKind Requirement)
    assertEquals(Model(s1 has Prio(2), s2 has Prio(1)), m / Prio)
    assertEquals(2, m / s1 !! Prio)
    // r2 has no Prio, so the kind's default 0 is returned.
    assertEquals(0, m / r2 !! Prio)
    assertEquals(DROPPED, m / r1 !! Status)
    assertEquals(ELICITED, m / r2 !! Status)
    assertEquals(Set(s1, s2, r1, r2), m.entities)
    assertTrue((m / r2).pairs.nonEmpty && (m / Subdomain("x")).isEmpty)
    assertEquals("Stakeholder", Stakeholder.toString)
    assertEquals(Prio(7), attributeFromString("Prio")("7"))
    assertEquals(Status(DROPPED), attributeFromString("Status")("DROPPED"))
    for (refused <- Seq(() => attributeFromString("Submodel")(""), () => attributeFromString("Prio")("x")))
      assertTrue(try { refused(); false } catch { case e: Exception => true })
  }

  @Test def refs() {
    val deep = s1 ! d ! r1 ! Prio
    assertEquals(Ref(Vector(s1, d, r1), Prio), deep)
    assertEquals(5, m(deep))
    // s2 has no Submodel, yet reading this path gives Prio's default 0 without failing.
    assertEquals(0, m(s2 ! d ! r1 ! Prio))
    // Updating through a path that does not exist creates it: s2 gains d and r2 nested inside, and
    // its own Prio stays 1.
    val set = m.updated(deep, 9).updated(s2 ! d ! r2 ! Prio, 3)
    assertEquals(9, set(deep))
    assertEquals(3, set(s2 ! d ! r2 ! Prio))
    assertEquals(1, set / s2 !! Prio)
    val removed = set - deep
    assertEquals(0, removed(deep))
    // Removing the Prio keeps r1 itself in d's submodel.
    assertEquals(Set(r1), removed(s1 ! d ! Submodel).entities)
    // Removing a path that does not exist leaves the model equal to m.
    assertEquals(m, m - (Stakeholder("none") ! Prio))
  }

  @Test def merge() {
    // s1's Prio is replaced by 4, its Gist is kept, and Spec is added.
    val merged = m ++ Model(s1 has (Prio(4), Spec("pays")), Stakeholder("s3") has ())
    assertEquals(4, merged / s1 !! Prio)
    assertEquals("buyer", merged / s1 !! Gist)
    assertEquals("pays", merged / s1 !! Spec)
    assertTrue(merged.entities.contains(Stakeholder("s3")))
  }

  @Test def keyTo() {
    val rel = RelationWithAttribute("requires", Prio(1))
    assertEquals(Key(r1, rel) -> NodeSet(r2), Key(r1, rel).to(r2))
    // With the has edge, to gives an empty NodeSet instead of r2.
    assertEquals(Key(r1, has) -> NodeSet.empty, Key(r1, has).to(r2))
    assertEquals("Requirement(\"r1\") has ", Key(r1, has).toScala)
  }
}
