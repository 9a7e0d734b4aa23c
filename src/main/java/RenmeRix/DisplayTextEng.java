/*
 * Supplies the English text by overwriting the inherited Japanese fields in its constructor. The
 * inherited GetCharName, GetTipText and GetTweetText then read these arrays, so a DisplayTextEng
 * instance returns English names and tips.
 */
package RenmeRix;

public class DisplayTextEng extends DisplayTextBase{

	/**
	 * All replacements happen here, so base methods see the English values only after
	 * construction.
	 */
	public DisplayTextEng()
	{
		// GetTipText picks one entry uniformly at random. This array has to be non-empty, because
		// an empty array makes the index-0 read fail.
		_tipsText = new String[]{
				"Shop lineup is change every day.",
				"Overkill bonus can get many money!",
				"Can you One turn kill all devils?",
				"Star is spend for class change.",
				"treasure is reborn about 3 hours.",
				"Weak devil is fast to reborn.",
				"Rebirth Effect is Atk +2% or Time+1 per +Number."
				};
		// These assignments replace the inherited help strings shown for each screen or button.
		HELP_BONUS = "Thank you for plaing ACME games.";
		HELP_CREATE = "Tap [Create] power up Force";
		HELP_SHOP = "Tap the charctor open menu.";
		HELP_CHANGENAME = "Exchange money to Star or Jewel";
		HELP_DATA = "You can watch defeat enemy list.";
		HELP_HOWTO = "Watch how to play (Japanese only)";

		// Each English array keeps the size of its Japanese counterpart: 7, 35, 35, 35, 35 and 17
		// entries. Ids encoded as rarity * 1000 + index therefore stay within bounds in
		// GetCharName. For example, id 2013 gives "Catoblepas".
		CHARCTOR_NORMAL =
			new String[]{"Citizen(Red)","Citizen(Blue)","Citizen(Green)","Citizen(Brown)","Citizen(Ash)","Citizen(Yellow)","Citizen(Purple)"};
		CHARCTOR_UNCOMMON =
			new String[]
				{
					"Fire mage","Ice mage","Archer","Lancer","Swordman","Beliver","Darkman",
					"Bird","Beast","Snake","Monkey","Rabbit","Horse","Lizerd",
					"Fire","Slime","Plant","Stone","Pixie","Angel","Black",
					"Skelton mage","Ghost","Pumpkin","Zombie","Living Armor","Bat","Bone beast",
					"Goblin","Fish","Sprout","Karate","Skelton","Smog","Putit shadow"
				};
		CHARCTOR_RARE =
			new String[]
			{
					"Fire Magician","Ice Magician","Hunter","High Lancer","High Swordman","Bishop","Curse mage",
					"Griffon","Orthros","Cobra","Ape","Rabbit corn","Unicorn","Catoblepas",
					"Saramandora","King slime","Torent","Golem","Elf","Archangel","Dark",
					"Skelton Wizerd","Poltergeist","Jack","Zombie Warrior","Soul Soldier","Demon","Bone demon",
					"Goblin thief","Merman","Rafflesia","Shihan-Dai","Skelton Warriror","Clowd","Shadow"
			};
		CHARCTOR_SUPERRARE =
			new String[]
			{
					"Fire Wizerd","Ice Wizerd","Hitman","Master lanece","Master sword","Priest","Necromancer",
					"Phenix","Cerberus","Simurgh","Bigfoot","Spiked hare","Pegass",
					"Evil eyes","Lava","Abyss","Yggdrasil","Elder golem","High elf","Gabriel",
					"Nightmare","DeathSkal","Invisible","Jack o'lantern","Etin","Soul armor",
					"Vampire","Bone Dragon","Hobgobrin","Sahagin","Alraune","Karate-master",
					"Skelton General","King Clowd","Shadow Giant"
			};
		CHARCTOR_LEGENDARY =
			new String[]
			{
					"Master of fire","Master of ice","Hork eye","Knight","King of Destory","Creator","Symbol of Death",
					"Kimera","Yeti","Sprinter","Kentaurs","King of Beast","Pazuzu","Berial",
					"Lava Golem","Myst dragon","Deep green","Legacy Golem","King of Spilit","Zeus",
					"Chaos","Skenton king","Ghost colony","Pumpkin king","Marder","Dullahan",
					"Vampire load","Hell gate","Last Goblin","Leviantan","Maneater","Beast Master",
					"Skelton master","Smog Bird","Shadow Dragon"
			};
		// Rarity 5 maps here, so ids 5000 through 5016 name the seventeen bosses in order.
		CHARCTOR_BOSS =
			new String[]
			{
				"Satan","Ice devil","Nature devil","Shadow devil","White devil","Thunder devil","Golden devil","True devil","Hyper devil",
				"Extra devil","Monday devil","Tuseday devil","Wednesday devil","Thursday devil","Friday devil","Saturday devil","Sunday devil"
			};
	}
}
