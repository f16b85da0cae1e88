/*
 * Boolean less-than predicates suited to sortWith, ordering by entity id, string form, or Prio and
 * Order looked up in the container's current model.
 */
package gui

import reqt._

class SortFactory(container: ModelContainer) {

  def compareEntityId(e1: EntityContainer, e2: EntityContainer): Boolean =  
    e1.entity.id.compareTo(e2.entity.id) < 0
  
  def compareEntityId(e1: Entity, e2: Entity): Boolean =  
    e1.id.compareTo(e2.id) < 0
  
  def compareToString(a1: Any, a2: Any): Boolean =  
    a1.toString.compareTo(a2.toString) < 0
  
  /**
   * The comparison is reversed so higher Prio sorts first, unlike the others.
   */
  def compareEntityPrio(e1: Entity, e2: Entity): Boolean =  
    ((container.model / e1) !! Prio) > ((container.model / e2) !! Prio)
  
  def compareEntityOrder(e1: Entity, e2: Entity): Boolean =  
    ((container.model / e1) !! Order) < ((container.model / e2) !! Order)
  
}
