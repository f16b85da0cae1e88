package reqt

/**
 * An immutable, insertion-ordered map from keys to node sets. A has key holds the entity's
 * attributes, one per kind; a relation key holds target entities.
 */
case class Model(pairs: (Key, NodeSet)*) {

  private def copy(ps: Seq[(Key, NodeSet)]) = new Model(ps: _*)
  private def isKind(kind: Any)(elem: Element) = elem match {
    case a: Attribute[_] => a.productPrefix == kind.toString
    case _ => false
  }

  /**
   * Adds one pair: attributes replace those of their kind, relation targets join the old ones.
   */
  private def add(pair: (Key, NodeSet)): Model = {
    val (key, ns) = pair
    val i = pairs.indexWhere(_._1 == key)
    if (i < 0) copy(pairs :+ pair)
    else {
      val old = pairs(i)._2.elems
      val kinds = ns.elems.collect { case a: Attribute[_] => a.productPrefix }
      val elems = if (key.edge == has) old.filterNot(o => kinds.exists(k => isKind(k)(o))) ++ ns.elems
        else (old ++ ns.elems).distinct
      copy(pairs.updated(i, key -> NodeSet(elems: _*)))
    }
  }

  def ++(that: Model): Model = that.pairs.foldLeft(this)(_ add _)

  def /(e: Entity) = copy(pairs.filter(_._1.entity == e))
  def /(kind: EntityKind) = copy(pairs.filter(_._1.entity.prefix == kind.toString))
  def /(kind: AttributeKind[_]) = copy(pairs.collect {
    case (key @ Key(_, `has`), ns) if ns.elems.exists(isKind(kind)) => key -> NodeSet(ns.elems.filter(isKind(kind)): _*)
  })

  /**
   * The value of the first attribute of that kind, else the kind's default.
   */
  def !![T](kind: AttributeKind[T]): T = pairs.iterator.flatMap(_._2.elems).collectFirst {
    case a: Attribute[_] if isKind(kind)(a) => a.value.asInstanceOf[T]
  }.getOrElse(kind.default)

  def entities: Set[Entity] = collection.immutable.ListSet(pairs.map(_._1.entity): _*)
  def entitiesOfKind(kind: EntityKind): Set[Entity] = (this / kind).entities
  def isEmpty = pairs.isEmpty

  private def submodel(e: Entity) = this / e !! Submodel
  private def get[T](ref: Ref[T]): Option[T] =
    if (ref.path.size > 1) submodel(ref.path.head).get(Ref(ref.path.tail, ref.kind))
    else Some(this / ref.path.head / ref.kind).filterNot(_.isEmpty).map(_ !! ref.kind)

  def apply[T](ref: Ref[T]): T = get(ref).getOrElse(ref.kind.default)

  def updated[T](ref: Ref[T], value: T): Model = {
    val e = ref.path.head
    if (ref.path.size > 1) this ++ Model(e has Submodel(submodel(e).updated(Ref(ref.path.tail, ref.kind), value)))
    else this ++ Model(e has ref.kind(value))
  }

  /**
   * Removes the attribute at ref; a missing entity on the way leaves the model as it is.
   */
  def -(ref: Ref[_]): Model = {
    val e = ref.path.head
    if (!entities.contains(e)) this
    else if (ref.path.size > 1) this ++ Model(e has Submodel(submodel(e) - Ref(ref.path.tail, ref.kind)))
    else copy(pairs.map { case (k, ns) => if (k == Key(e, has)) k -> NodeSet(ns.elems.filterNot(isKind(ref.kind)): _*) else k -> ns })
  }

  /**
   * The Constraints values of the top-level entities; constraintsAll adds those of every nested Submodel.
   */
  def constraints: Vector[Constr[Any]] = entities.toVector.flatMap(e => this / e !! Constraints)
  def constraintsAll: Vector[Constr[Any]] = constraints ++ entities.toVector.flatMap(e => submodel(e).constraintsAll)

  /**
   * cs, with each of its Refs that holds an Int in this model bound to that value.
   */
  def impose(cs: Seq[Constr[Any]]): Constraints = Constraints(cs.toVector ++ cs.flatMap(_.variables).distinct.flatMap {
    case v @ Var(ref @ Ref(_, _)) => get(ref).collect { case i: Int => XeqC(v.asInstanceOf[Var[Int]], i) }
    case _ => None
  })
}

object Model {
  def apply(pairs: (Key, NodeSet)*): Model = pairs.foldLeft(new Model())(_ add _)
}
