// Runs each asset page's script on one typed input, with the two elements it uses, and checks
// what it shows.
const { test } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const vm = require('node:vm');

function typeInto(page, text) {
  const html = fs.readFileSync(path.join(__dirname, '../../main/assets', page), 'utf8');
  const script = html.match(/<script>([\s\S]*)<\/script>/)[1];
  const elements = { input: { value: '' }, output: { textContent: '' } };
  vm.runInNewContext(script, { document: { getElementById: (id) => elements[id] } });
  elements.input.value = text;
  elements.input.oninput();
  return elements.output.textContent;
}

test('fancy text restyles letters and digits by code point and passes the rest through', () => {
  const lines = typeInto('fancytext.html', 'Hi 20!').split('\n');
  assert.equal(lines[lines.indexOf('Bold') + 1], '𝐇𝐢 𝟐𝟎!');
  assert.equal(lines[lines.indexOf('Italic') + 1], '𝐻𝑖 20!');
  assert.equal(lines[lines.indexOf('Script') + 1], 'ℋ𝒾 20!');
  assert.equal(lines[lines.indexOf('Double-struck') + 1], 'ℍ𝕚 𝟚𝟘!');
  assert.equal(lines[lines.indexOf('Circled') + 1], 'Ⓗⓘ ②⓪!');
  assert.equal(lines[lines.indexOf('Fullwidth') + 1], 'Ｈｉ ２０!');
});

test('decorative text sets the text inside each decoration', () => {
  const lines = typeInto('decorativetest.html', 'Hi').split('\n');
  assert.ok(lines.length > 1);
  assert.ok(lines.includes('꧁༺ Hi ༻꧂'));
  assert.ok(lines.includes('【Hi】'));
});

test('big text draws each letter and digit with itself from the grid font', () => {
  assert.equal(typeInto('bigtext.html', 'hi 1'), [
    'H   H  IIIII           1',
    'H   H    I            11',
    'HHHHH    I             1',
    'H   H    I             1',
    'H   H  IIIII          111',
  ].join('\n'));
});
