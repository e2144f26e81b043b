/*
 * Holds a Zelda trivia bank of six levels as public static arrays, three per level: the question
 * texts, a row of four options per question, and the correct answer texts. The three arrays of one
 * level line up by index, so question i, option row i and answer i form one item, and every level
 * has ten of each. Every answer string equals, character for character, one of the four options in
 * its row, and its position in that row varies. None of the arrays is final and all are static, so
 * a write to any element is seen by every reader.
 */
package walt.disney.quiz;

/**
 * Has only static fields and no methods, so an instance carries no state of its own.
 */
public class QuizeQuestion {



	public static String questionArrayLevel1[] = {
			"In The Legend of\u00a0Zelda\u00a0for NES, how can you damage a Darknut?",
			"Who is the main villain in\u00a0Skyward Sword?",
			"What is the name of the leader of the Bomber's in\u00a0Majora's Mask?",
			"In\u00a0Four Swords Aventures,\u00a0where is the White Maiden held captive?",
			"What is the mazimum number of rupees Link can hold in the first\u00a0Zelda\u00a0game for NES?",
			"Which of the following is NOT an island that appears in\u00a0Phantom Hourglass?",
			"In\u00a0A Link to the Past,\u00a0which of the following places will the flute NOT take Link?",
			"Which of these songs first appeared in\u00a0A Link to the Past?",
			"What is the fourth dungeon in\u00a0Oracale of Seasons?",
			"According to the sign in front of it, what is the name of the Well in Kakariko Village in Ocarina of TIme?" };

	/**
	 * Each row holds exactly four options. The correct one sits at no fixed index: in row 0 it is
	 * the fourth entry, and in row 1 it is the second.
	 */
	public static String optionArrayLevel1[][] = {
			{ "Attack them when they aren't moving.",
					"Attack them from behind.", "Attack them from their side.",
					"Attack them from behind or their side" },

			{ "Phi", "Ghirahim", "Vaati", "Ganon" },

			{ "Jim", "Ivan", "Jun-Roberto", "Kafei" },

			{ "The Lost Woods", "The Tower of WInds", "Hyrule Castle",
					"The Temple of Darkness" },

			{ "999", "500", "255", "123" },

			{ "Goron Island", "Isle of Gust", "Star Island", "Spirit Island" },

			{ "Death Mountain", "Link's House", "The Lost Woods",
					"The Pyramid of Power" },

			{ "Zelda's Lullaby", "Saria's Song/Lost Woods Theme",
					"Zelda Main Theme", "Song of Storms" },

			{ "Dancing Dragon Dungeon", "Gnarled Root Dungeon",
					"Poison Moth's Lair", "Unicorn's Cave" },

			{ "The Well of Many Hands", "The Well of Shadows and Darkness",
					"The Well of Truth", "The Well of Three Features" } };

	/**
	 * Answers are stored as text rather than as an option index. Any change to an option's
	 * wording, including its case or spacing, needs the same edit here so that the answer still
	 * equals that option.
	 */
	public static String answerArrayLevel1[] = {
			"Attack them from behind or their side", "Ghirahim", "Jim",
			"Hyrule Castle", "255", "Star Island", "The Lost Woods",
			"Zelda's Lullaby", "Dancing Dragon Dungeon",
			"The Well of Three Features" };

	/**
	 * Level 2 questions. Question 5 ends with its own key legend (R, L, U, D, A) after a no-break
	 * space, and the letter strings in option row 5 use that key.
	 */
	public static String questionArrayLevel2[] = {
			"In\u00a0Super Smash Bros. Brawl,\u00a0what is the name of Link's Final Smash?",
			"What is the name of the pirate that tests Link when he travels on Tetra's pirate ship in\u00a0The Wind Waker?",
			"In what town does Link find the man named Error in\u00a0The Adventure of Link?",
			"In\u00a0A Link to the Past: Four Swords,how many rupees must the players collect per stage in the Second Epic to earn Gold Keys?",
			"In\u00a0Spirit Tracks, a man in Adoba Village asks Link to bring him 10 of what using his train?",
			"What is the C-button combination they player presses to play the \"Elegy of Emptiness\" in\u00a0Majora's Mask?\u00a0R-Right, L-Left, U-Up, D-Down, A-A",
			"Who is Princess Zelda named after?",
			"What is the full name of the King of Hyrule in\u00a0The Wind Waker?",
			"What is found in the secret grotto behind the tree at the entrance to Kakariko Village in\u00a0Ocarina of Time?",
			"Which\u00a0Oracle\u00a0game does Veran appear in?" };

	/**
	 * The correct option's position varies here too. It is the second entry in row 6 and the first
	 * in row 9, where "None of these" and "All of these" are ordinary entries like any other.
	 */
	public static String optionArrayLevel2[][] = {
			{ "Triforce of Courage", "Master Sword Attack", "Triforce Slash",
					"Hylian Blitz" },

			{ "Gonzo", "Niko", "Mako", "Zuko" },

			{ "Ruto", "Kakariko", "Mido", "Saria" },

			{ "1000", "3000", "5000", "10000" },

			{ "Rabbits", "Snowballs", "Coconuts", "Cuccos" },

			{ "LRLDURL", "LULRDLR", "RLRDRUL", "ARLARLRA" },

			{ "Zelda Williams", "Zelda Fitzgerald", "Zelda Spellman",
					"Zelda Wynn Valdes" },

			{ "Daltus Gustaf Hyrule", "Harkinian Hyrule",
					"Nohansen Daltus Hyrule", "Daphnes Nohansen Hyrule" },

			{ "500 Rupees", "A Gold Skulltula", "Two ReDeads", "A Peice of Heart" },

			{ "Ages", "Seasons", "None of these", "All of these" } };

	/**
	 * Numeric answers such as "3000" are strings, so they equal their option only as text. A value
	 * written as "3,000" or with a trailing space would no longer match.
	 */
	public static String answerArrayLevel2[] = { "Triforce Slash", "Niko",
			"Ruto", "3000", "Cuccos", "RLRDRUL", "Zelda Fitzgerald",
			"Daphnes Nohansen Hyrule", "Two ReDeads", "Ages" };

	/**
	 * Level 3 questions. Question 1 ends in a run of dots, and the options in row 1 complete that
	 * sentence.
	 */
	public static String questionArrayLevel3[] = {
			"In how many games does a character named Fado appear?",
			"The Legend of Zelda\u00a0is notable for being the first video game that..........",
			"Which of the following is NOT an enemy found in\u00a0Link's Awakening?",
			"Who is the first NPC in the series that Link could kill?",
			"What is the name of Link's hat and guide in\u00a0The Minish Cap?",
			"What is the first game in which Link transforms into an animal?",
			"In\u00a0Twilight Princess,\u00a0what can be seen on the back of the black cloak that Princess Zelda wears when she first meets Link?",
			"On April Fool's Day 2008, what website released a trailer for a Zelda movie that turned out to be an elaborate\u00a0 hoax?",
			"In what year was\u00a0Wind Waker\u00a0first released?",
			"In\u00a0Twilight Princess, Ganondorf kills which Sage after his attempted execution at the Mirror Chamber in the Arbiter's Grounds?" };

	/**
	 * Row 0 holds the digit strings "0" to "3", and its answer "3" is the fourth entry.
	 */
	public static String optionArrayLevel3[][] = {
			{ "0", "1", "2", "3" },

			{ "allowed players to save", "sold over a million copies on the NES",
					"was scored 40/40 by Famitsu Magazine.", "All of the above" },

			{ "Goomba", "Armos", "Moblin", "Poe" },

			{ "Sakon", "Impaz", "Sahasrahla", "Mikau" },

			{ "Lenzo", "Ezlo", "Zola", "Ozlo" },

			{ "The Legend of Zelda", "A Link to the Past", "Link's Awakening",
					"Twilight Princess" },

			{ "The Sheikah Symbol", "The Gerudo Symbol",
					"The Triforce/Royal Crest Symbol", "The Twili Symbol" },

			{ "Nintendo.com", "GameTrailers.com", "IGN.com", "IMDb.com" },

			{ "2001", "2002", "2003", "2004" },

			{ "Sage of Light", "Sage of Shadow", "Sage of Water", "Sage of Forest" } };

	/**
	 * Some of these answers also appear in level 6, for example "Poe" and "IGN.com". They are
	 * separate strings, so editing one level leaves the other unchanged.
	 */
	public static String answerArrayLevel3[] = { "3",
			"allowed players to save", "Poe", "Sakon", "Ezlo",
			"A Link to the Past", "The Sheikah Symbol", "IGN.com", "2002",
			"Sage of Water" };

	/**
	 * Level 4 questions. Question 8 has the same text as level 3 question 8 but is stored
	 * separately, so a correction must be made in both places.
	 */
	public static String questionArrayLevel4[] = {
			"In the Legend of Zelda Twilight Princess, what is Link's hometown?",
			"In The Legend of Zelda Ocarina of Time, what is the very first song you learn?",
			"What year did the very first Legend of Zelda game come out?",
			"In The Legend of Zelda Wind Waker the Triforce of Courage was spilt into how many pieces?",
			"What year was The Legend of Zelda Ocarina of Time remade for Gamecube?",
			"In which of the following games does the hookshot NOT appear?",
			"Which of the following items can Link set on fire?",
			"In\u00a0A Link to the Past,\u00a0how much does a blue potion cost at the witch's shop?",
			"In what year was\u00a0Wind Waker\u00a0first released?",
			"In\u00a0A Link to the Past,\u00a0which of the following items is blue?" };

	/**
	 * Row 8 repeats level 3 row 8 exactly. Row 9 spells "The Cane of Bynra" the same way the
	 * answer does, which keeps the two equal.
	 */
	public static String optionArrayLevel4[][] = {
			{ "the Twilight Realm", "Hyrule", "Ordon", "Kakariko Village" },

			{ "Zelda's Lullaby", "Song of Storms", "Prelude of Light",
					"Melody of Shadow" },

			{ "2006", "1918", "1988", "1986" },

			{ "7", "8", "20", "3" },

			{ "2005", "2004", "2003", "2002" },

			{ "A Link to the Past", "Link's Awakening", "Majora's Mask",
					"Four Swords Adventures" },

			{ "The Mirror Shield", "The Cane of Byrna",
					"The Great Fairy's Sword", "A Deku Stick" },

			{ "60 Rupees", "80 Rupees", "120 Rupees", "160 Rupees" },

			{ "2001", "2002", "2003", "2004" },

			{ "The Cane of Somaria", "The Cane of Bynra",
					"The Pendant of Wisdom", "The Hookshot" } };

	/**
	 * The answer "3" for question 3 is the text of the fourth option in {"7","8","20","3"}. It is
	 * not a position, even though that option also sits at index 3.
	 */
	public static String answerArrayLevel4[] = { "Kakariko Village",
			"Zelda's Lullaby", "1986", "3", "2003",
			"Four Swords Adventures", "A Deku Stick", "160 Rupees", "2002",
			"The Cane of Bynra" };

	/**
	 * Level 5 questions. Question 5 and option row 5 have the same text as level 1 question 5 and
	 * its row.
	 */
	public static String questionArrayLevel5[] = {
			"What is the name of the Wind God in Wind Waker\u00a0that teaches Link the \"Wind's Requiem?\"",
			"In\u00a0Ocarina of Time, who is the Sage of Light?",
			"What game is the first to allow the player to control a character other than Link?",
			"Who is the current producer of\u00a0The Legend of Zelda\u00a0series?",
			"Which of the following is NOT a member of the Locomo race in\u00a0Spirit Tracks?",
			"Which of the following is NOT an island that appears in\u00a0Phantom Hourglass?",
			"In\u00a0Twilight Princess,\u00a0where does Link find the Golden Dayflies?",
			"What does the Deku Butler give Link if he manages to follow him through the Deku Shrine in\u00a0Majora's Mask?",
			"In\u00a0Majora's Mask,\u00a0what is the name of the leader of the Gerudo Pirates?",
			"By linking\u00a0Oracle of Ages\u00a0and\u00a0Oracle of Seasons\u00a0together and encountering Ganon, who's body do you find out Ganon uses as a vessel?" };

	/**
	 * In row 6 the correct location, "Gerudo Desert Mesa", is the first of the four entries.
	 */
	public static String optionArrayLevel5[][] = {
			{ "Valoo", "Cyclos", "Nayru", "Zephos" },

			{ "Zelda", "Rauru", "Sheik", "Link" },

			{ "A Link to the Past", "Majora's Mask", "The Wind Waker",
					"Spirit Tracks" },

			{ "Koji Kondo", "Eiji Aonuma", "Shigeru Miyamoto", "Satoru Iwata" },

			{ "Byrne", "Cole", "Gage", "Anjean" },

			{ "Goron Island", "Isle of Gust", "Star Island", "Spirit Island" },

			{ "Gerudo Desert Mesa",
					"Hyrule Feild south of Hyrule Castle Town",
					"Kakariko Village and Graveyard",
					"Zora's Domain and Zora's River" },

			{ "Magic beans", "The Mask of Scents", "An empty bottle",
					"A piece of heart" },

			{ "Nabooru", "Aberu", "Kotake", "Aveil" },

			{ "Zelda's", "Farore's", "Link's", "Twinrova's" } };

	/**
	 * Answer 5, "Star Island", is the same as level 1 answer 5, matching the repeated question.
	 */
	public static String answerArrayLevel5[] = { "Zephos",
			"Rauru", "The Wind Waker", "Eiji Aonuma", "Cole", "Star Island", "Gerudo Desert Mesa",
			"The Mask of Scents", "Aveil", "Twinrova's" };

	/**
	 * Level 6 questions. Questions 2, 6 and 7 repeat level 3 questions 2, 6 and 7. Several titles
	 * here are wrapped in escaped double quotes rather than set off by no-break spaces.
	 */
	public static String questionArrayLevel6[] = {
			"In which game does Kaepora Gaebora NOT appear?",
			"What is the name of the gravedigger in \"Ocarina of Time\" and \"Majora's Mask\"?",
			"Which of the following is NOT an enemy found in\u00a0Link's Awakening?",
			"In which game will you find the Deku Royal Family?",
			"What scaly enemy is found in the second dungeon in \"Ocarina of Time\"?",
			"What object is given to you by Mamamu Yan as part of the trading game in \"Oracle of Ages\"?",
			"In\u00a0Twilight Princess,\u00a0what can be seen on the back of the black cloak that Princess Zelda wears when she first meets Link?",
			"On April Fool's Day 2008, what website released a trailer for a Zelda movie that turned out to be an elaborate\u00a0 hoax?",
			"In \"Majora's Mask\", what can you trade the Rock Sirloin for?",
			"Who is known as the Oracle of Seasons and the Goddess of Power?" };

	/**
	 * Rows 1 and 9 both contain "Dampa", "Dampe" and "Darmi", but their answers differ: "Dampe"
	 * for row 1 and "Din" for row 9.
	 */
	public static String optionArrayLevel6[][] = {
			{ "Link's Awakening", "Ocarina of TIme", "Majora's Mask", "Four Swords Adventures" },

			{ "Desbreko", "Dampa", "Dampe", "Darmi" },

			{ "Goomba", "Armos", "Moblin", "Poe" },

			{ "Majora's Mask", "Four Sword Adventures", "Ocarina of Time", "The Minish Cap" },

			{ "Dodongo", "Dexihand", "Dinofols", "Digdogger" },

			{ "Dragon Key", "Dog Food", "Doggy Mask", "Dumbbell" },

			{ "The Sheikah Symbol", "The Gerudo Symbol", "The Triforce/Royal Crest Symbol",
					"The Twili Symbol" },

			{ "Nintendo.com", "GameTrailers.com", "IGN.com", "IMDb.com" },

			{ "Don Gero's Mask", "Darmani Mask", "A Deku Flower", "Deluxe Shovel" },

			{ "Dampa", "Dampe", "Darmi", "Din" } };

	/**
	 * Level 6 is the last set declared, so the class has arrays for levels 1 to 6 only.
	 */
	public static String answerArrayLevel6[] = { "Link's Awakening", "Dampe",
			"Poe", "Majora's Mask", "Dodongo",
			"Dumbbell", "The Sheikah Symbol", "IGN.com",
			"Don Gero's Mask", "Din" };
}
