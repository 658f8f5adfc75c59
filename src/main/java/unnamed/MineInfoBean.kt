package unnamed

/** The mine tab's profile: the avatar and the menu rows, each naming its settings action. */
class MineInfoBean(val avatar: String = "", val items: List<Item> = emptyList()) {
    class Item(val title: String = "", val action: String = "", val url: String = "")
}
